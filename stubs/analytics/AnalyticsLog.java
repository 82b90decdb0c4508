// Stand-in for the analytics logger with its error and warning channels.
package analytics;

import android.util.Log;

public class AnalyticsLog {
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel warn = new LogChannel(Log.WARN);
}
