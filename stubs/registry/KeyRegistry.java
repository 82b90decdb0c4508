// Stand-in for the key manager registry: makes fresh random key bytes of the template's size.
package registry;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import keys.KeyMaterial;
import keys.KeySpec;

public class KeyRegistry {
    /**
     * Never throws, unlike Tink for an unregistered key type.
     */
    public static KeyMaterial createKeyData(KeySpec spec) throws GeneralSecurityException {
        byte[] value = new byte[spec.keySize];
        new SecureRandom().nextBytes(value);
        return new KeyMaterial(value);
    }
}
