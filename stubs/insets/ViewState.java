// Stand-in for the per-view state cache.
package insets;

import java.util.WeakHashMap;

public class ViewState {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();
}
