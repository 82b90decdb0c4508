package prefs;

import android.content.Context;

/** Names of the app's preference files. */
public final class Preferences {
    /** The file that PreferenceManager.getDefaultSharedPreferences reads. */
    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
