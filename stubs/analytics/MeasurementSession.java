// Stand-in for measurement's session data.
package analytics;

public class MeasurementSession {
    public String cachedAppInstanceId;

    public void setCachedAppInstanceId(String id) {
        cachedAppInstanceId = id;
    }
}
