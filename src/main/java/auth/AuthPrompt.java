package auth;

import androidx.fragment.app.FragmentManager;

import biometrics.CryptoHandle;
import biometrics.PromptFragment;
import biometrics.PromptInfo;

/**
 * Shows the biometric prompt through the activity's prompt fragment, added under the tag that
 * onDestroy looks for. 7 is the only kind the app asks for.
 */
public final class AuthPrompt {
    /**
     * The tag of the androidx biometric fragment, so a fragment added earlier is found again.
     */
    public static final String TAG = "androidx.biometric.BiometricFragment";
    public final int kind;
    public boolean active;
    public FragmentManager fragmentManager;

    public AuthPrompt(int kind) {
        this.kind = kind;
    }

    /**
     * fragmentManager must be set before this call.
     */
    public void authenticate(PromptInfo info, CryptoHandle crypto) {
        PromptFragment fragment = (PromptFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PromptFragment();
            // commitNow attaches the fragment before it is asked to authenticate.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.authenticate(info, crypto);
    }

    public void authenticateWithCrypto(PromptInfo info, CryptoHandle crypto) {
        authenticate(info, crypto);
    }
}
