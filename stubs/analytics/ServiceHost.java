// Stand-in for the analytics service host: its core and the handler that runs its work.
package analytics;

import android.os.Handler;

public class ServiceHost {
    public final AnalyticsCore core;
    final Handler handler;

    public ServiceHost(AnalyticsCore core, Handler handler) {
        this.core = core;
        this.handler = handler;
    }

    public Handler scheduler() {
        return handler;
    }
}
