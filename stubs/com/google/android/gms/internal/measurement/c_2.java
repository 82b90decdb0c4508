// Stand-in for an event as the engine sees it: name, time, params.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public class c_2 {
    public final String a;
    public final long b;
    public final Map c;

    public c_2(String name, long timestamp, Map params) {
        a = name;
        b = timestamp;
        c = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof c_2 && a.equals(((c_2) o).a) && b == ((c_2) o).b && Objects.equals(c, ((c_2) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
