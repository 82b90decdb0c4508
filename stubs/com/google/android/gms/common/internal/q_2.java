// Stand-in for the resources-and-package pair of another package.
package com.google.android.gms.common.internal;

import android.content.res.Resources;

public class q_2 {
    public final Resources a;
    public final String b;

    public q_2(Resources a, String b) {
        this.a = a;
        this.b = b;
    }
}
