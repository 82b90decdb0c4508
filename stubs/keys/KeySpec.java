// Stand-in for the key template: output prefix and key size in bytes.
package keys;

public class KeySpec {
    final PrefixType prefixType;
    public final int keySize;

    public KeySpec(PrefixType prefixType, int keySize) {
        this.prefixType = prefixType;
        this.keySize = keySize;
    }

    public PrefixType getPrefixType() {
        return prefixType;
    }
}
