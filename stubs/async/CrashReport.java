// Stand-in for a crash report.
package async;

public class CrashReport {
}
