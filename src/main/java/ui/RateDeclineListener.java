/*
 * A dialog button handler that turns the rating prompt off, whichever button index it receives.
 */
package ui;

import android.content.DialogInterface;

import pairing.RatingPrompt;

/** Declining the rating stops asking; 0 is the only kind. */
public final class RateDeclineListener implements DialogInterface.OnClickListener {
    private final RatingPrompt prompt;
    private final int kind;

    public RateDeclineListener(RatingPrompt prompt, int kind) {
        this.prompt = prompt;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Stores showRateDialog as false in the default preferences.
        prompt.disable();
    }
}
