// Stand-in for the window insets wrapper; androidx.core's WindowInsetsCompat holds the insets.
package insets;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public class WindowInsetsWrapper {
    public final WindowInsetsCompat compat;

    public WindowInsetsWrapper(WindowInsetsCompat compat) {
        this.compat = compat;
    }

    public int getLeft() { return compat.getSystemWindowInsetLeft(); }
    public int getTop() { return compat.getSystemWindowInsetTop(); }
    public int getRight() { return compat.getSystemWindowInsetRight(); }
    public int getBottom() { return compat.getSystemWindowInsetBottom(); }

    public WindowInsets toWindowInsets() {
        return compat.toWindowInsets();
    }

    public static WindowInsetsWrapper wrap(View view, WindowInsets insets) {
        return new WindowInsetsWrapper(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
