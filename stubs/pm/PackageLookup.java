// Stand-in for the package-manager wrapper; hands on to PackageManager.
package pm;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageLookup {
    final PackageManager pm;

    public PackageLookup(PackageManager pm) {
        this.pm = pm;
    }

    public PackageInfo getInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(packageName, flags);
    }
}
