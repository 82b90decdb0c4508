// Stands in for the telemetry data sent to the service: a parcelable holding a text.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class r_2 implements Parcelable {
    public final String a;

    public r_2(String a) {
        this.a = a;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(a);
    }
}
