// Stand-in for the ad loader; hands the params on to the callback.
package adloading;

import adconfig.AdParams;
import android.content.Context;
import cookies.ResponseCallback;

public final class AdLoader {
    public static void load(Context context, AdParams params, ResponseCallback callback) {
        callback.onLoaded(params);
    }
}
