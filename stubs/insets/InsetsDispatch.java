// Stand-in for the insets dispatch helper: lets the view apply the insets itself.
package insets;

import android.view.View;
import android.view.WindowInsets;

public class InsetsDispatch {
    public static WindowInsets apply(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }
}
