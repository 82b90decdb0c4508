package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renrovia.pcbiounlock.UnlockActivity;

/** Answers the unlock screen's request from a broadcast; 7 is unlockAccept / unlockDeny from the watch. */
public final class ActionReceiver extends BroadcastReceiver {
    private final UnlockActivity activity;
    private final int kind;

    public ActionReceiver(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action, or none at all, closes with a deny.
        UnlockActivity.closeWithResult(activity, "unlockAccept".equals(intent.getAction()));
    }
}
