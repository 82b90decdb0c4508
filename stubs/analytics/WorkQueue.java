// Stand-in for the measurement worker queue; the thread that made it is its worker.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class WorkQueue {
    public final Thread worker = Thread.currentThread();
    public final List<TaskMessage> posted = new ArrayList<>();

    public void checkOnWorker() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("not on the worker thread");
        }
    }

    public void post(TaskMessage message) {
        posted.add(message);
    }
}
