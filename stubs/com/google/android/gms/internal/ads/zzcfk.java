// Stand-in for an ad web view; holds the messages sent to it.
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class zzcfk implements zzbmm {
    public final Map<String, Map> sent = new LinkedHashMap<>();

    @Override
    public void zzd(String name, Map params) {
        sent.put(name, params);
    }
}
