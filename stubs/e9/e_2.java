// Stands in for the byte helpers, handing on to BouncyCastle: copy, and a big-endian int write.
package e9;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.util.Pack;

public class e_2 {
    public static byte[] e(byte[] data) {
        return Arrays.clone(data);
    }

    public static void w(int value, byte[] out, int offset) {
        Pack.intToBigEndian(value, out, offset);
    }
}
