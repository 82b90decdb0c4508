package com.google.android.gms.internal.measurement;

// Stand-in for measurement's network class; only its monitor is used.
public final class O_2 {
}
