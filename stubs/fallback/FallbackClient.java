// Stand-in for the other app-set-id client that is asked when the first one fails.
package fallback;

public interface FallbackClient {
    Object fetch();
}
