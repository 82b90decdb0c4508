/*
 * Encodes and decodes standard Base64 with java.util.Base64 through the shared instance standard.
 */
package encoding;

import java.util.Base64;

/** Base64 as the pairing data stores it. */
public final class Base64Codec {
    public static final Base64Codec standard = new Base64Codec();

    public byte[] decode(String text) {
        // Throws IllegalArgumentException on text that is not valid Base64.
        return Base64.getDecoder().decode(text);
    }

    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
