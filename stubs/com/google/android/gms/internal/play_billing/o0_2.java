// Stand-in for the billing helper: reads the response code from a result intent, logs warnings.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class o0_2 {
    public final int a;

    o0_2(int a) {
        this.a = a;
    }

    // 6 is the billing ERROR code, given when the intent carries no response code.
    public static o0_2 c(Intent intent, String tag) {
        Bundle extras = intent == null ? null : intent.getExtras();
        return new o0_2(extras == null ? 6 : extras.getInt("RESPONSE_CODE", 6));
    }

    public static void f(String tag, String msg) {
        Log.w(tag, msg);
    }
}
