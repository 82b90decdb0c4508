// Stands in for the view helper's per-view state table.
package y0;

import java.util.WeakHashMap;

public class J_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
