package analytics;

import java.io.IOException;

// Stand-in for a result queued for the measurement worker.
public class TaskMessage {
    public final int kind;
    public Object owner;
    public int code;
    public IOException error;
    public byte[] body;

    public TaskMessage(int kind) {
        this.kind = kind;
    }
}
