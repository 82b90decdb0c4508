// Stand-in for the package-manager wrapper factory.
package packages;

import android.content.Context;
import android.content.pm.PackageManager;
import pm.PackageLookup;

public class PackageLookups {
    public static PackageLookup forContext(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm == null ? null : new PackageLookup(pm);
    }
}
