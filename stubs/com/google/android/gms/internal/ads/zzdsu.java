package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for the ad event logger.
public interface zzdsu {
    Map zzc();

    void zzf(Map params);
}
