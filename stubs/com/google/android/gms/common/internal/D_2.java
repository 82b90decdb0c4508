// Stand-in for Play services' argument checks.
package com.google.android.gms.common.internal;

import android.text.TextUtils;

public final class D_2 {
    public static String e(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("empty: " + value);
        }
        return value;
    }
}
