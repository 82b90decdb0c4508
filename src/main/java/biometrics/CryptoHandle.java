package biometrics;

import android.hardware.biometrics.BiometricPrompt;

import javax.crypto.Cipher;

/** The cipher that a successful biometric authentication unlocks. */
public final class CryptoHandle {
    public final Cipher cipher;

    public CryptoHandle(Cipher cipher) {
        this.cipher = cipher;
    }

    /**
     * A new CryptoObject on each call, wrapping the same cipher.
     */
    public BiometricPrompt.CryptoObject toCryptoObject() {
        return new BiometricPrompt.CryptoObject(cipher);
    }
}
