// Stand-in for the keyset: its list of keys.
package keys;

import java.util.List;

public class KeySet {
    final List<KeyEntry> keys;

    public KeySet(List<KeyEntry> keys) {
        this.keys = keys;
    }

    public List<KeyEntry> getKeys() {
        return keys;
    }

    public int size() {
        return keys.size();
    }
}
