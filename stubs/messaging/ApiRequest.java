// Stand-in for a request sent to the messaging service.
package messaging;

import android.os.Bundle;

public class ApiRequest {
    public final int id;
    public final int what;
    public final Bundle data;
    public final int flags;

    public ApiRequest(int id, int what, Bundle data, int flags) {
        this.id = id;
        this.what = what;
        this.data = data;
        this.flags = flags;
    }
}
