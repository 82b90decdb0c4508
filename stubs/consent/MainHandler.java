// Stand-in for the main-thread handler.
package consent;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());
}
