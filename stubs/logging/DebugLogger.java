// Stand-in for one level of the measurement log; hands on to android.util.Log.
package logging;

import android.util.Log;

public class DebugLogger {
    public final int priority;

    public DebugLogger(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        log(message + " " + value);
    }

    public void logValues(Object first, String message, Object second) {
        log(message + " " + first + ", " + second);
    }
}
