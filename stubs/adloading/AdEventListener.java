// Stand-in for the listener that receives an ad request.
package adloading;

import adconfig.AdSize;
import adrequest.ImageSource;
import android.content.Context;

public interface AdEventListener {
    void onRequest(Context context, AdSize format, ImageSource request);
}
