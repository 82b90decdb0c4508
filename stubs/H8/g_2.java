// Stands in for the hash-chain parameters: b bits per digit; a is one chain step (SHA-256 of seed, address, input).
package H8;

import org.bouncycastle.crypto.digests.SHA256Digest;

public class g_2 {
    public final int b;

    public g_2(int b) {
        this.b = b;
    }

    // the output keeps the input's length
    public byte[] a(b8.a_2 address, byte[] publicSeed, byte[] input) {
        SHA256Digest digest = new SHA256Digest();
        digest.update(publicSeed, 0, publicSeed.length);
        digest.update(address.d, 0, address.d.length);
        digest.update(input, 0, input.length);
        byte[] hash = new byte[digest.getDigestSize()];
        digest.doFinal(hash, 0);
        return org.bouncycastle.util.Arrays.copyOf(hash, input.length);
    }
}
