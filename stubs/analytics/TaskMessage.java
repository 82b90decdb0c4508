// Stand-in for a result queued for the measurement worker.
package analytics;

import java.io.IOException;
import java.util.Map;

public class TaskMessage {
    public Object owner;
    public int code;
    public IOException error;
    public byte[] body;
    public Map headers;

    public TaskMessage(int kind) {
    }
}
