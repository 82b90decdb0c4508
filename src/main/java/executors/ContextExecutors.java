package executors;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/** Executors tied to a context. */
public final class ContextExecutors {
    /** Runs tasks on the context's main thread. */
    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
