// Stand-in for measurement's stored preferences.
package analytics;

import java.util.concurrent.atomic.AtomicReference;

public class MeasurementPrefs {
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    public final ConsentSettings consent = new ConsentSettings();

    public ConsentSettings getConsentSettings() {
        return consent;
    }
}
