// Stand-in for the big-endian byte helpers; BouncyCastle's Pack does the work.
package bytes;

import org.bouncycastle.util.Pack;

public class ByteOps {
    public static int readInt(int off, byte[] buf) {
        return Pack.bigEndianToInt(buf, off);
    }

    public static void writeInt(int value, byte[] buf, int off) {
        Pack.intToBigEndian(value, buf, off);
    }

    public static void writeLong(byte[] buf, long value, int off) {
        Pack.longToBigEndian(value, buf, off);
    }
}
