// Stand-in for the callback that receives a string from measurement.
package com.google.android.gms.internal.measurement;

public interface U_2 {
    void a(String value);
}
