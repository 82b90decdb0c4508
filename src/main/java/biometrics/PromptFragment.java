package biometrics;

import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.ViewModelProvider;

/** The headless fragment that shows the platform biometric prompt for its activity. */
public final class PromptFragment extends Fragment {
    private CancellationSignal cancellationSignal;

    public void authenticate(PromptInfo info, CryptoHandle crypto) {
        // The view model is scoped to the activity. Its executor and callback must be set before
        // this call.
        PromptViewModel model = new ViewModelProvider(requireActivity()).get(PromptViewModel.class);
        model.crypto = crypto;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(requireContext())
            .setTitle(info.title)
            .setDescription(info.description)
            .setAllowedAuthenticators(info.allowedAuthenticators);
        // The platform refuses a negative button when the device credential is allowed
        if ((info.allowedAuthenticators & BiometricManager.Authenticators.DEVICE_CREDENTIAL) == 0) {
            // Cancel reaches the same callback as an error, so results have one path.
            builder.setNegativeButton(info.negativeText, model.executor, (dialog, which) -> model.callback
                .onAuthenticationError(BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON, info.negativeText));
        }
        // A new signal for each prompt; cancelAuthentication reaches only the latest one.
        cancellationSignal = new CancellationSignal();
        BiometricPrompt prompt = builder.build();
        // Without a cipher the prompt only checks the user. With one, success unlocks that cipher.
        if (crypto == null) {
            prompt.authenticate(cancellationSignal, model.executor, model.callback);
        } else {
            prompt.authenticate(crypto.toCryptoObject(), cancellationSignal, model.executor, model.callback);
        }
    }

    /** Closes the prompt; reason is why, as the caller knows it. */
    public void cancelAuthentication(int reason) {
        // Nothing to cancel before the first authenticate.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
    }
}
