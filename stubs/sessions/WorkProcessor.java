// Stand-in for the work processor; holds the work it starts.
package sessions;

import java.util.HashMap;
import java.util.Map;

public class WorkProcessor {
    public final Map<String, Object> started = new HashMap<>();

    public void startWork(String id, Object runtimeExtras) {
        started.put(id, runtimeExtras);
    }
}
