// Stands in for the telemetry service client.
package H2;

public class d_2 extends com.google.android.gms.common.internal.f_2 {
    public d_2(Object service) {
        super(service);
    }
}
