// Stand-in for measurement's consent settings: the granted types.
package analytics;

import java.util.EnumSet;

public class ConsentSettings {
    public final EnumSet<ConsentType> granted = EnumSet.noneOf(ConsentType.class);

    public boolean isAllowed(ConsentType type) {
        return granted.contains(type);
    }
}
