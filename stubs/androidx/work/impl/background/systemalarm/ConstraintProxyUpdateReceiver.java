// Stand-in for WorkManager's proxy update receiver; only its log tag is read.
package androidx.work.impl.background.systemalarm;

public class ConstraintProxyUpdateReceiver {
    public static final String a = "ConstraintProxyUpdate";
}
