// Stand-in for the fragment store, looked up by the fragment's "who" key.
package fragments;

import java.util.HashMap;
import java.util.Map;

public class ScreenStore {
    public final Map<String, Screen> byWho = new HashMap<>();

    public Screen findByWho(String who) {
        return byWho.get(who);
    }
}
