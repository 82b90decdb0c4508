// Stands in for the crash report controller: its reports task, worker and pending-settings source.
package A4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class q_2 {
    public final TaskCompletionSource r = new TaskCompletionSource();
    public final Worker m = new Worker();
    public final TaskCompletionSource e = new TaskCompletionSource();

    // the task that finishes once unsent reports are dealt with
    public static Task a(q_2 controller) {
        return controller.r.getTask();
    }
}
