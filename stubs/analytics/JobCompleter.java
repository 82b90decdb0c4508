// Stand-in for the measurement job service; counts the jobs it is told are finished.
package analytics;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.Intent;
import android.os.IBinder;

public class JobCompleter extends Service {
    public int finished;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onJobFinished(JobParameters params) {
        finished++;
    }
}
