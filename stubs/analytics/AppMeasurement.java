// Stand-in for the measurement client.
package analytics;

public class AppMeasurement {
    public InstanceIdProvider service;
    public int refreshes;
    private final MeasurementPrefs preferences = new MeasurementPrefs();
    private final AnalyticsLogger logger = new AnalyticsLogger();
    private final MeasurementSession session = new MeasurementSession();
    private final MeasurementUtils utils = new MeasurementUtils();

    public MeasurementPrefs getPreferences() {
        return preferences;
    }

    public AnalyticsLogger getLogger() {
        return logger;
    }

    public MeasurementSession getSession() {
        return session;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public void refreshConnection() {
        refreshes++;
    }
}
