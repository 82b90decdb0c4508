// Stand-in for the task interface.
package tasks;

public interface TaskResult {
    boolean isSuccessful();
    Exception getException();
    Object getResult();
}
