// Stand-in for the ad view's message sink.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbmm {
    void zzd(String name, Map params);
}
