// Stand-in for the analytics core component: its context, log and clock.
package analytics;

import android.content.Context;
import java.time.Clock;

public class AnalyticsCore {
    public final Context context;
    public final AnalyticsLog log;
    public final Clock clock = Clock.systemUTC();

    public AnalyticsCore(Context context, AnalyticsLog log) {
        this.context = context;
        this.log = log;
    }

    // A component used before it was created is an error.
    public static void checkInitialized(AnalyticsLog log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
