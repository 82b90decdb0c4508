// Stand-in for the cookie answer cache; holds what it delivers.
package cookies;

import android.util.Pair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CookieRouter {
    public final HashMap<Boolean, CookieEntry> entries = new HashMap<>();
    public final HashMap<Boolean, List<Pair>> pending = new HashMap<>();
    public final List<Object[]> delivered = new ArrayList<>();

    public void deliver(CookieEntry entry, Pair request, boolean cached) {
        delivered.add(new Object[] {entry, request, cached});
    }
}
