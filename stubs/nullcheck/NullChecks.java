// Stand-in for the null-check helpers; Kotlin's Intrinsics does the checks.
package nullcheck;

import kotlin.jvm.internal.Intrinsics;

public class NullChecks {
    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
