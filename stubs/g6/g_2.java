// Stands in for the null-check helper.
package g6;

import java.util.Objects;

public class g_2 {
    public static void b(Object value) {
        Objects.requireNonNull(value);
    }
}
