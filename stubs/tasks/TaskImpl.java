// Stand-in for a finished task: its result, failure or cancellation.
package tasks;

public class TaskImpl implements TaskResult {
    final Object result;
    final Exception exception;
    public final boolean canceled;

    public TaskImpl(Object result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }

    @Override
    public boolean isSuccessful() {
        return !canceled && exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Object getResult() {
        return result;
    }
}
