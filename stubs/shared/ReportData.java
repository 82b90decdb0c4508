// Stand-in for a crash report's data.
package shared;

public class ReportData {
    public String sessionId;
}
