// Stand-in for a request sent to the messaging service; holds its data.
package messaging;

import android.os.Bundle;

public class ApiRequest {
    public final Bundle data;

    public ApiRequest(int id, int what, Bundle data, int flags) {
        this.data = data;
    }
}
