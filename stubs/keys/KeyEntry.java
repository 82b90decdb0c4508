// Stand-in for one keyset key: material, id, status and output prefix.
package keys;

import com.google.crypto.tink.shaded.protobuf.t_2;

public class KeyEntry {
    public KeyMaterial material;
    public int id;
    public boolean enabled;
    public PrefixType prefixType;

    public int getId() {
        return id;
    }

    public static t_2 newBuilder() {
        return new t_2(new KeyEntry());
    }

    public static void setMaterial(KeyEntry entry, KeyMaterial material) {
        entry.material = material;
    }

    public static void setId(KeyEntry entry, int id) {
        entry.id = id;
    }

    public static void markEnabled(KeyEntry entry) {
        entry.enabled = true;
    }

    public static void setPrefixType(KeyEntry entry, PrefixType prefixType) {
        entry.prefixType = prefixType;
    }
}
