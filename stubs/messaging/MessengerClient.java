// Stand-in for the messaging service client: holds what is sent and answers with its data.
package messaging;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class MessengerClient {
    private static MessengerClient instance;
    public int nextRequestId;
    public final List<ApiRequest> sent = new ArrayList<>();

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public Task send(ApiRequest request) {
        sent.add(request);
        return Tasks.forResult(request.data);
    }
}
