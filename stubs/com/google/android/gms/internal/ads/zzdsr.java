// Stand-in for the ad event logger: copies its base params, holds what is logged.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class zzdsr implements zzdsu {
    public final Map<String, String> base = new HashMap<>();
    public final List<Map> logged = new ArrayList<>();

    @Override
    public Map zzc() {
        return new HashMap<>(base);
    }

    @Override
    public void zzf(Map params) {
        logged.add(params);
    }
}
