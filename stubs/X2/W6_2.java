// Stands in for the task helpers: a finished task, and one that finishes when all given ones do.
package X2;

import j3.j_2;
import j3.q_2;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class W6_2 {
    public static q_2 e(Object result) {
        q_2 task = new q_2();
        task.complete(result);
        return task;
    }

    public static q_2 f(List<j_2> tasks) {
        q_2 all = new q_2();
        CompletableFuture.allOf(tasks.toArray(new CompletableFuture[0])).whenComplete((r, x) -> {
            if (x != null) {
                all.completeExceptionally(x);
            } else {
                all.complete(null);
            }
        });
        return all;
    }
}
