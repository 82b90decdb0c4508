// Stand-in for the camera quirk list; get() finds the quirk of a class.
package quirks;

import java.util.List;

public class QuirkSet {
    final List<Object> quirks;

    public QuirkSet(List<Object> quirks) {
        this.quirks = quirks;
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
