// Stand-in for the ads SDK's shared services.
package ads;

public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final WebViews webViews = new WebViews();
    public final Object clock = new Object();
}
