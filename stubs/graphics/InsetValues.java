// Stand-in for the insets value type; androidx.core's Insets holds the four sides.
package graphics;

import androidx.core.graphics.Insets;

public class InsetValues {
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
