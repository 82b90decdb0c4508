// Stand-in for the measurement log's levels.
package analytics;

import android.util.Log;
import logging.DebugLogger;

public class AnalyticsLogger {
    public final DebugLogger error = new DebugLogger(Log.ERROR);
    public final DebugLogger warning = new DebugLogger(Log.WARN);
    public final DebugLogger debug = new DebugLogger(Log.DEBUG);
    public final DebugLogger verbose = new DebugLogger(Log.VERBOSE);
}
