package biometrics;

import android.hardware.biometrics.BiometricPrompt;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.Executor;

/** What the prompt fragment of an activity uses: the executor and callback for the results, and the cipher. */
public final class PromptViewModel extends ViewModel {
    public Executor executor;
    public BiometricPrompt.AuthenticationCallback callback;
    /**
     * The cipher of the latest authenticate call; null when the prompt ran without one.
     */
    public CryptoHandle crypto;
}
