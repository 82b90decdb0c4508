// Stand-in for measurement's network class; only its monitor is used.
package com.google.android.gms.internal.measurement;

public final class O_2 {
}
