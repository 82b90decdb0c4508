// Stand-in for measurement's event conversions.
package analytics;

import android.os.Bundle;
import com.google.android.gms.internal.measurement.c_2;
import java.util.HashMap;
import java.util.Map;

public class EventRecord {
    // The bundle's entries as a map; nulls are kept only when asked.
    public static HashMap toMap(Bundle bundle, boolean keepNulls) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null || keepNulls) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static Event toEvent(c_2 event) {
        Bundle bundle = new Bundle();
        for (Object e : event.c.entrySet()) {
            Map.Entry entry = (Map.Entry) e;
            bundle.putString((String) entry.getKey(), String.valueOf(entry.getValue()));
        }
        return new Event(event.a, new EventParams(bundle), "app", event.b);
    }
}
