// Stand-in for the builder of a telemetry record.
package telemetry;

import imaging.LocaleSet;

public class ResponseBuilder {
    public String appId;
    public String appVersion;
    public LocaleSet languages;
    public Boolean isClient;
    public String sdkVersion;
    public String component;
    public String senderId;
    public int channel;
    public int mode;
}
