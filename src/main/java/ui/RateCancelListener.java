package ui;

import android.content.DialogInterface;

/** Cancelling the rating dialog postpones it: it comes again with the next request. */
public final class RateCancelListener implements DialogInterface.OnCancelListener {
    /**
     * Does nothing, so showRateDialog is left unchanged and the prompt stays enabled.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
