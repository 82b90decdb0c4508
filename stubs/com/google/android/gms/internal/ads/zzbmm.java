package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for the ad view's message sink.
public interface zzbmm {
    void zzd(String name, Map params);
}
