// Stand-in for the app-set-id client; holds the client to fall back on.
package requests;

public class IdClient {
    public final Object fallback;

    public IdClient(Object fallback) {
        this.fallback = fallback;
    }
}
