package shared;

// Stand-in for a crash report's data.
public class ReportData {
    public String sessionId;
}
