// Stand-in for an event engine config; o() counts its rules.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class N0_2 {
    public final List<Object> rules = new ArrayList<>();

    public int o() {
        return rules.size();
    }
}
