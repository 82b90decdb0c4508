// Stand-in for the key data: the key's bytes.
package keys;

public class KeyMaterial {
    public final byte[] value;

    public KeyMaterial(byte[] value) {
        this.value = value;
    }
}
