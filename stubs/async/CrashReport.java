package async;

// Stand-in for a crash report.
public class CrashReport {
}
