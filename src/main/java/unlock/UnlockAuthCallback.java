/*
 * Reads the PromptViewModel's crypto object when authentication succeeds: without one the screen
 * answers allow and closes; with one, the pairing's stored secret is Base64-decoded, decrypted
 * with its cipher and sent along with the allow. Errors enable both buttons again and show the
 * system's message.
 */
package unlock;

import android.hardware.biometrics.BiometricPrompt;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import biometrics.PromptViewModel;

import com.renrovia.pcbiounlock.R;
import com.renrovia.pcbiounlock.UnlockActivity;

import coroutines.CoroutineHelpers;

import encoding.Base64Codec;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import logging.ErrorReporter;
import ui.Messages;

/**
 * The biometric prompt's results. Success allows; with a cipher, the allow carries the pairing's
 * secret that the cipher decrypts. An error gives the buttons back; a failed try leaves the prompt open.
 */
public final class UnlockAuthCallback extends BiometricPrompt.AuthenticationCallback {
    private final UnlockActivity activity;

    public UnlockAuthCallback(UnlockActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        PromptViewModel model = new ViewModelProvider(activity).get(PromptViewModel.class);
        if (model.crypto == null) {
            UnlockActivity.closeWithResult(activity, true);
            return;
        }
        try {
            byte[] secret = model.crypto.cipher.doFinal(Base64Codec.standard.decode(activity.deviceInfo.encryptedSecret));
            CoroutineHelpers.runBlocking(new UnlockResultTask(true, activity, new String(secret, StandardCharsets.UTF_8), null));
        } catch (GeneralSecurityException e) {
            // On a decryption failure no answer is sent from here: the error is reported and the
            // user is told.
            ErrorReporter.instance.capture(e);
            Messages.showToast(activity.getApplicationContext(), R.string.error_biometric_key);
        }
        // Reached on both paths, so the screen and its task close even when decryption failed.
        activity.finishAndRemoveTask();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // The prompt has ended, for example on a cancel, so both buttons are enabled again for
        // another try.
        activity.allowBtn.setEnabled(true);
        activity.denyBtn.setEnabled(true);
        Toast.makeText(activity, errString, Toast.LENGTH_SHORT).show();
    }
}
