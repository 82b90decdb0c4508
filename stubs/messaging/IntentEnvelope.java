package messaging;

import android.content.Intent;

// Stand-in for a received message's wrapper.
public class IntentEnvelope {
    public final Intent intent;

    public IntentEnvelope(Intent intent) {
        this.intent = intent;
    }
}
