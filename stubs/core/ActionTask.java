// Stand-in for the task that hands an action to its handler (kind 5).
package core;

import consent.ActionHandler;
import java.util.concurrent.Callable;
import org.json.JSONObject;

public class ActionTask implements Callable<Boolean> {
    private final ActionHandler handler;
    private final String action;
    private final JSONObject args;
    private final int kind;

    public ActionTask(ActionHandler handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        switch (kind) {
            case 5:
                return handler.handle(action, args);
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
