// Stand-in for a result queued for the measurement worker.
package analytics;

import java.io.IOException;

public class TaskMessage {
    public Object owner;
    public int code;
    public IOException error;
    public byte[] body;

    public TaskMessage(int kind) {
    }
}
