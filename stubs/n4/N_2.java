// Stands in for the key data message: type URL a, value b, material type c.
package n4;

import com.google.crypto.tink.shaded.protobuf.g_2;
import com.google.crypto.tink.shaded.protobuf.t_2;

public class N_2 {
    public String a;
    public g_2 b;
    public M_2 c;

    public static t_2 t() {
        return new t_2(new N_2());
    }

    public static void m(N_2 data, String typeUrl) {
        data.a = typeUrl;
    }

    public static void n(N_2 data, g_2 value) {
        data.b = value;
    }

    public static void o(N_2 data, M_2 type) {
        data.c = type;
    }
}
