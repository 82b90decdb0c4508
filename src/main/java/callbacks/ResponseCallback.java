package callbacks;

import com.renrovia.pcbiounlock.UnlockActivity;

/** Tells the unlock screen that its handler's state changed; 10 brings it to showRequest on the main thread. */
public final class ResponseCallback implements Runnable {
    private final UnlockActivity activity;
    private final int kind;

    public ResponseCallback(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // This may run on a handler's thread, so the view update is posted to the main thread.
        activity.runOnUiThread(activity::showRequest);
    }
}
