// Stand-in for measurement's event name mapping.
package analytics;

public final class EventNames {
    public static final String[] SOURCE_NAMES = {"_cmp"};
    public static final String[] TARGET_NAMES = {"campaign"};

    // The target name at the index of the source name, or null when it is not listed.
    public static String translate(String name, String[] from, String[] to) {
        for (int i = 0; i < Math.min(from.length, to.length); i++) {
            if (from[i].equals(name)) {
                return to[i];
            }
        }
        return null;
    }
}
