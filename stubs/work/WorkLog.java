// Stand-in for WorkManager's logger; hands on to android.util.Log.
package work;

import android.util.Log;

public class WorkLog {
    private static final WorkLog INSTANCE = new WorkLog();

    public static WorkLog get() {
        return INSTANCE;
    }

    /**
     * Always logs; WorkManager skips levels below its set minimum.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
