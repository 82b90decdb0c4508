package analytics;

// Stand-in for measurement's session data.
public class MeasurementSession {
    public String cachedAppInstanceId;

    public void setCachedAppInstanceId(String id) {
        cachedAppInstanceId = id;
    }
}
