// Stand-in for the measurement host that owns the work queue.
package analytics;

public class ConnectionHost {
    public WorkQueue queue = new WorkQueue();

    public static void checkReady(WorkQueue queue) {
        if (queue == null) {
            throw new IllegalStateException("queue not created");
        }
    }
}
