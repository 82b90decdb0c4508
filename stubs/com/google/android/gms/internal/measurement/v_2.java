// Stand-in for the event engine: c holds the current event, the original and created events.
package com.google.android.gms.internal.measurement;

import consent.DataHolder;
import java.util.ArrayList;

public class v_2 {
    public final DataHolder c = new DataHolder();

    // Takes the event unchanged.
    public boolean b(c_2 event) throws J_2 {
        c.first = event;
        c.second = event;
        c.third = new ArrayList<c_2>();
        return true;
    }
}
