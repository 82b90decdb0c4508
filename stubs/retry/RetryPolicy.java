// Stand-in for the crash report rate limiter; holds the reports it sends.
package retry;

import async.CrashReport;
import core.ResultHolder;
import java.util.ArrayList;
import java.util.List;
import shared.ReportData;

public class RetryPolicy {
    public ResultHolder counter;
    public double ratePerMinute;
    public double base;
    public int attempts;
    public final List<ReportData> sent = new ArrayList<>();

    public void sendReport(ReportData report, CrashReport crash) {
        sent.add(report);
    }

    public int attemptCount() {
        return attempts;
    }
}
