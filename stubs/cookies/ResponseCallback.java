// Stand-in for the callback that receives loaded ad params.
package cookies;

import adconfig.AdParams;

public interface ResponseCallback {
    void onLoaded(AdParams params);
}
