/*
 * Creates and reads AES keys held by name in the Android key store. Each call to encrypt generates
 * a new key under the given name and encrypts with it at once. getKey later fetches that key by
 * the same name from a freshly loaded key store.
 */
package crypto;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** The pairings' AES keys in the Android key store. */
public final class KeyStoreHelper {
    public static SecretKey getKey(String keyName) throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The cast result is null when no key store entry has this name.
        return (SecretKey) keyStore.getKey(keyName, null);
    }

    /** Creates the key under keyName and encrypts data with it (AES-GCM); gives the IV and the ciphertext. */
    public static byte[][] encrypt(String keyName, byte[] data) throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .build());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, generator.generateKey());
        // getIV is read after init, when the provider has chosen the IV. The caller must keep it,
        // because decrypting the ciphertext needs the same IV.
        return new byte[][] {cipher.getIV(), cipher.doFinal(data)};
    }
}
