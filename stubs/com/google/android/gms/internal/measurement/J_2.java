// Stand-in for the event engine's error.
package com.google.android.gms.internal.measurement;

public class J_2 extends Exception {
    public J_2(String message) {
        super(message);
    }
}
