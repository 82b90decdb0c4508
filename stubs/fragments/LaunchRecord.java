// Stand-in for a pending intent-sender launch: which fragment and which request code.
package fragments;

public class LaunchRecord {
    public final String who;
    public final int requestCode;

    public LaunchRecord(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }
}
