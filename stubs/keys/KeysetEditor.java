// Stand-in for the keyset manager: the current keyset and a copy built from it.
package keys;

import java.util.ArrayList;

public class KeysetEditor {
    public final KeySet current;

    public KeysetEditor(KeySet current) {
        this.current = current;
    }

    public KeySet build() {
        return new KeySet(new ArrayList<>(current.getKeys()));
    }
}
