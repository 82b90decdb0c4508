// Stand-in for a fragment that receives activity results.
package fragments;

import android.content.Intent;

public interface Screen {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
