// Stand-in for the ads SDK's web view helpers.
package ads;

import android.webkit.CookieManager;

public class WebViews {
    // The system cookie manager, or null where WebView is not available.
    public CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
