package cookies;

import adconfig.AdParams;

// Stand-in for the callback that receives loaded ad params.
public interface ResponseCallback {
    void onLoaded(AdParams params);
}
