package com.google.android.gms.internal.measurement;

// Stand-in for the event engine's error.
public class J_2 extends Exception {
    public J_2(String message) {
        super(message);
    }
}
