// Stand-in for the root insets lookup; androidx.core's ViewCompat does the work.
package insets;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class RootInsets {
    public static WindowInsetsWrapper get(View view) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(view);
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }
}
