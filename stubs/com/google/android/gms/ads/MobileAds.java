// Stand-in for the ads SDK entry point: initializing only records that it was asked to.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static volatile boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
