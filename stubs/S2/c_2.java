// Stands in for the parcel helper: writes a presence flag, then the parcelable.
package S2;

import android.os.Parcel;
import android.os.Parcelable;

public class c_2 {
    public static void c(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        value.writeToParcel(out, 0);
    }
}
