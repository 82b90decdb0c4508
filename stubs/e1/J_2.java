// Stands in for a list child's layout params: b holds the item decoration insets.
package e1;

import android.graphics.Rect;
import android.view.ViewGroup;

public class J_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public J_2(int width, int height) {
        super(width, height);
    }
}
