// Stands in for the logging helper: logs an error with its cause.
package X2;

import android.util.Log;

public class d0_2 {
    public static void c(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
