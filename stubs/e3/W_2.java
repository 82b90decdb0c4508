// Stands in for the analytics storage: last activity D2, session id E2, new-session flag z2, texts J2 and K2, K2's time L2.
package e3;

public class W_2 {
    public final Pref D2 = new Pref(), E2 = new Pref(), z2 = new Pref(), J2 = new Pref(), K2 = new Pref(),
            L2 = new Pref();
    public long timeoutMillis = 30 * 60 * 1000L;

    // a session has expired once the time since the last activity passes the timeout
    public boolean o(long nowMillis) {
        return nowMillis - D2.a() > timeoutMillis;
    }
}
