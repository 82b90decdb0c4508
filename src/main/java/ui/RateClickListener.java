/*
 * Handles the rating dialog's positive button by turning the prompt off and sending the user to
 * the store page for this package.
 */
package ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import pairing.RatingPrompt;

/** Rate: opens the app's store page and stops asking. */
public final class RateClickListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final RatingPrompt prompt;

    public RateClickListener(Activity activity, RatingPrompt prompt) {
        this.activity = activity;
        this.prompt = prompt;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Turned off first, so the prompt stops even when no store app can open the page.
        prompt.disable();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // no store app on this device
        }
    }
}
