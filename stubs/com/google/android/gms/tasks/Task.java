// Stand-in for a Play services task: completes once with a result, an exception or a cancellation and tells its listeners.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<T> {
    private final List<OnCompleteListener<T>> listeners = new ArrayList<>();
    boolean complete;
    boolean canceled;
    T result;
    Exception exception;

    /**
     * Runs the listener on the calling thread; Play services runs it on the main thread.
     */
    public synchronized Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        return addOnCompleteListener(task -> executor.execute(() -> listener.onComplete(task)));
    }

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public synchronized Exception getException() {
        return exception;
    }

    /**
     * Gives null when unfinished or failed; Play services throws.
     */
    public synchronized T getResult() {
        return result;
    }

    synchronized boolean complete(T result, Exception exception) {
        if (complete) {
            return false;
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        for (OnCompleteListener<T> listener : listeners) {
            listener.onComplete(this);
        }
        return true;
    }
}
