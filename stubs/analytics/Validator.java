// Stand-in for measurement's store: holds saved properties, batches and logged events.
package analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Validator {
    public MeasurementConfig config = new MeasurementConfig();
    public EventRecord records = new EventRecord();
    public final Map<String, Object> stored = new HashMap<>();
    public final List<Object> logged = new ArrayList<>();
    private final AnalyticsLogger logger = new AnalyticsLogger();

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("not initialized");
        }
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public void checkWorker() {
    }

    public void logEvent(Event event, String appId) {
        logged.add(event);
    }

    public void saveProperty(EventProperty property, AppContext app) {
        stored.put(property.name, property.getValue());
    }

    public void deleteProperty(String name, AppContext app) {
        stored.remove(name);
    }

    public void saveBatch(Batch batch, AppContext app) {
        stored.put(batch.property.name, batch);
    }

    public void clearBatch(Batch batch, AppContext app) {
        stored.remove(batch.property.name);
    }
}
