// Stand-in for a completed task: runs each listener on its executor.
package async;

import java.util.concurrent.Executor;
import tasks.CompleteListener;
import tasks.TaskResult;

public class Task2 implements TaskResult {
    private final Object result;

    public Task2(Object result) {
        this.result = result;
    }

    @Override
    public boolean isSuccessful() {
        return true;
    }

    @Override
    public Exception getException() {
        return null;
    }

    @Override
    public Object getResult() {
        return result;
    }

    public Task2 addOnCompleteListener(Executor executor, final CompleteListener listener) {
        executor.execute(() -> listener.onComplete(this));
        return this;
    }
}
