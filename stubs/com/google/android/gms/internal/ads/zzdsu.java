// Stand-in for the ad event logger.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzdsu {
    Map zzc();

    void zzf(Map params);
}
