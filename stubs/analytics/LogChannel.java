// Stand-in for one analytics log level; hands messages on to android.util.Log.
package analytics;

import android.util.Log;

public class LogChannel {
    final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String msg) {
        Log.println(priority, "Analytics", msg);
    }

    public void logWith(Object arg, String msg) {
        Log.println(priority, "Analytics", msg + ": " + arg);
    }
}
