// Stands in for the crash reporter's background worker: runs a step after a given task.
package A4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class Worker {
    public Task o(Object step, Task after) {
        TaskCompletionSource task = new TaskCompletionSource();
        after.addOnCompleteListener(done -> task.trySetResult(step));
        return task.getTask();
    }
}
