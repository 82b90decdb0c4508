// Stands in for the analytics event logger: keeps user properties and events as logged.
package e3;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class Events {
    public final List<Object[]> properties = new ArrayList<>();
    public final List<Object[]> events = new ArrayList<>();

    public void r(long timeMillis, Object value, String origin, String name) {
        properties.add(new Object[] {timeMillis, value, origin, name});
    }

    public void q(long timeMillis, Bundle params, String origin, String name) {
        events.add(new Object[] {timeMillis, params, origin, name});
    }
}
