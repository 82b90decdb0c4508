// Stand-in for the task helpers.
package telemetry;

import async.Task2;

public final class TaskUtil {
    public static Task2 forResult(Object result) {
        return new Task2(result);
    }
}
