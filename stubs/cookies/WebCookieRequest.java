// Stand-in for a request made from a web view.
package cookies;

import android.content.Context;
import android.webkit.WebView;

public class WebCookieRequest {
    public WebView webView;
    public Context context;
}
