// Stand-in for measurement's config: engine configs and loaded engines by package.
package analytics;

import java.util.HashMap;
import java.util.Map;

public class MeasurementConfig {
    public final Map<String, Object> eesConfigs = new HashMap<>();
    public final Map<String, Object> eesCache = new HashMap<>();
}
