// Stand-in for the analytics event recorder; keeps each event it is given.
package analytics;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventRecorder {
    public final Object host;
    public final List<List<Object>> events = new ArrayList<>();

    public EventRecorder(Object host) {
        this.host = host;
    }

    public void recordEvent(String origin, String name, Bundle params, boolean b1, boolean b2, long time) {
        events.add(Arrays.asList(origin, name, params, b1, b2, time));
    }
}
