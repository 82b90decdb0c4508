// Stands in for a hash-based signature address: d holds its 32 bytes.
package b8;

public class a_2 {
    public final byte[] d = new byte[32];
}
