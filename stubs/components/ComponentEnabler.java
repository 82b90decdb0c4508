// Stand-in for WorkManager's component toggle; hands on to PackageManager.
package components;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void setEnabled(Context context, Class<?> klass, boolean enabled) {
        // Lets PackageManager errors through, where WorkManager's helper logs them.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, klass),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
