// Stand-in for the measurement job service's finish callback.
package analytics;

import android.app.job.JobParameters;

public interface JobCompleter {
    void onJobFinished(JobParameters params);
}
