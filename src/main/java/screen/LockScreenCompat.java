package screen;

import android.app.Activity;

/** The lock screen switches of an activity (API 27 and later). */
public final class LockScreenCompat {
    public static void setShowWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void setTurnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}
