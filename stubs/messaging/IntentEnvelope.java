// Stand-in for a received message's wrapper.
package messaging;

import android.content.Intent;

public class IntentEnvelope {
    public final Intent intent;

    public IntentEnvelope(Intent intent) {
        this.intent = intent;
    }
}
