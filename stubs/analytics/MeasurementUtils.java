// Stand-in for measurement's helpers.
package analytics;

import com.google.android.gms.internal.measurement.U_2;

public class MeasurementUtils {
    public void returnString(String value, U_2 callback) {
        callback.a(value);
    }
}
