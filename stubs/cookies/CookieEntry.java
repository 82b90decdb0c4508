// Stand-in for a cached cookie answer.
package cookies;

public class CookieEntry {
    public long expiresAt;
}
