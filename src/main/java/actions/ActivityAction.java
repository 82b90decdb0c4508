package actions;

import android.content.DialogInterface;

import com.renrovia.pcbiounlock.UnlockActivity;

/** Dialog actions on the unlock screen; 8 closes the screen, which answers with a deny. */
public final class ActivityAction implements DialogInterface.OnClickListener {
    private final UnlockActivity activity;
    private final int kind;

    public ActivityAction(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every button of the dialog ends here; the task is finished and removed from recents.
        activity.finishAndRemoveTask();
    }
}
