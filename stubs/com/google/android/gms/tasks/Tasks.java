// Stand-in for the Play services task factory: tasks completed at once, and one that completes when all given ones do.
package com.google.android.gms.tasks;

import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.complete(result, null);
        return task;
    }

    public static <T> Task<T> forException(Exception exception) {
        Task<T> task = new Task<>();
        task.complete(null, exception);
        return task;
    }

    public static <T> Task<T> forCanceled() {
        Task<T> task = new Task<>();
        task.canceled = true;
        task.complete(null, null);
        return task;
    }

    /** Succeeds once every task has succeeded; fails with the first failure. */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        TaskCompletionSource<Void> all = new TaskCompletionSource<>();
        AtomicInteger left = new AtomicInteger(tasks.size());
        if (tasks.isEmpty()) {
            all.trySetResult(null);
        }
        for (Task task : tasks) {
            task.addOnCompleteListener(done -> {
                Exception failure = done.getException();
                // A canceled task counts as success here; Play services would cancel the whole
                // result.
                if (failure != null) {
                    all.trySetException(failure);
                } else if (left.decrementAndGet() == 0) {
                    all.trySetResult(null);
                }
            });
        }
        return all.getTask();
    }
}
