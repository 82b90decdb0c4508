// Stand-in for the helper that loads another package's resources through the package manager.
package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.content.pm.PackageManager;
import com.google.android.gms.common.internal.q_2;

public class w_2 {
    public static q_2 w(Context context, String packageName) {
        try {
            return new q_2(context.getPackageManager().getResourcesForApplication(packageName), packageName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
