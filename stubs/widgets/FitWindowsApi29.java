// Stand-in for the API 29 fit-system-windows computation; the view computes it.
package widgets;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public class FitWindowsApi29 {
    public static void compute(View view, Rect inout, Rect outLocal) {
        WindowInsets in = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(inout)).build();
        WindowInsets out = view.computeSystemWindowInsets(in, outLocal);
        inout.set(out.getSystemWindowInsetLeft(), out.getSystemWindowInsetTop(),
                out.getSystemWindowInsetRight(), out.getSystemWindowInsetBottom());
    }
}
