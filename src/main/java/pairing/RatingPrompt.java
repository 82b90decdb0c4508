package pairing;

import android.app.Activity;

import androidx.preference.PreferenceManager;

/** The request to rate the app, due after five unlocks until the user rates or declines. */
public final class RatingPrompt {
    private final Activity activity;

    public RatingPrompt(Activity activity) {
        this.activity = activity;
    }

    /** The dialog is not shown again. */
    public void disable() {
        // The flag goes into the default preferences under showRateDialog; apply saves it in the
        // background.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("showRateDialog", false).apply();
    }
}
