package analytics;

import android.app.job.JobParameters;

// Stand-in for the measurement job service's finish callback.
public interface JobCompleter {
    void onJobFinished(JobParameters params);
}
