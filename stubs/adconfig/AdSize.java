// Stand-in for an ad size.
package adconfig;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
