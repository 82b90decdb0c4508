package cookies;

// Stand-in for a cached cookie answer.
public class CookieEntry {
    public long expiresAt;
}
