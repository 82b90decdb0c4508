// Stand-in for the task completion listener.
package tasks;

public interface CompleteListener {
    void onComplete(TaskResult task);
}
