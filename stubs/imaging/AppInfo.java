// Stand-in for the app details a telemetry record is built from.
package imaging;

import java.util.Optional;
import java.util.function.Supplier;

public class AppInfo {
    public static LocaleSet languageTags;
    public String appId;
    public String appVersion;
    public Optional<String> senderOverride = Optional.empty();
    public Supplier<String> senderSupplier;
    public int mode;
    public Registry logger;
}
