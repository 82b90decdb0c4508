// Stand-in for a consent form's action handler.
package consent;

import java.util.concurrent.Executor;
import org.json.JSONObject;

public interface ActionHandler {
    Executor getExecutor();

    boolean handle(String action, JSONObject args);
}
