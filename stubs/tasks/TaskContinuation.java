// Stand-in for the task continuation.
package tasks;

public interface TaskContinuation {
    Object then(TaskResult task);
}
