package unlock;

import android.view.View;

import com.renrovia.pcbiounlock.UnlockActivity;

/** The buttons of the unlock screen: 0 allow asks for the biometric check, 1 deny answers at once. */
public final class UnlockButtonListener implements View.OnClickListener {
    private final UnlockActivity activity;
    private final int kind;

    public UnlockButtonListener(UnlockActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 denies.
        if (kind == 0) {
            activity.startBiometricAuth();
        } else {
            // Deny needs no biometric check, so it answers at once.
            UnlockActivity.closeWithResult(activity, false);
        }
    }
}
