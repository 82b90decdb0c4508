package androidx.work.impl.background.systemalarm;

// Stand-in for WorkManager's proxy update receiver; only its log tag is read.
public class ConstraintProxyUpdateReceiver {
    public static final String a = "ConstrntProxyUpdtRecvr";
}
