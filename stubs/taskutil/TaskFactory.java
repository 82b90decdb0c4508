// Stand-in for the task helpers: a task failed with the given exception.
package taskutil;

import tasks.TaskImpl;

public class TaskFactory {
    public static TaskImpl failed(Exception e) {
        return new TaskImpl(null, e, false);
    }
}
