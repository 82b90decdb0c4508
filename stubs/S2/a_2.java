// Stands in for a remote service proxy: d is its binder, q its interface descriptor.
package S2;

import android.os.IBinder;

public class a_2 {
    public final IBinder d;
    public final String q;

    public a_2(IBinder d, String q) {
        this.d = d;
        this.q = q;
    }
}
