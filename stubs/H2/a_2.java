// Stands in for the telemetry service proxy.
package H2;

import android.os.IBinder;

public class a_2 extends S2.a_2 {
    public a_2(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
