// Stand-in for measurement's event processor; holds the events it processes.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class EventProcessor {
    public Validator validator = new Validator();
    public final List<Event> processed = new ArrayList<>();

    public void process(Event event, AppContext app) {
        processed.add(event);
    }
}
