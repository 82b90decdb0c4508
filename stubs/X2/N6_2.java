// Stands in for the stream helper: reads up to len bytes, returning how many arrived.
package X2;

import java.io.IOException;
import java.io.InputStream;

public class N6_2 {
    public static int b(InputStream in, byte[] buf, int off, int len) throws IOException {
        return in.readNBytes(buf, off, len);
    }
}
