// Stand-in for the insets builder; androidx.core's WindowInsetsCompat.Builder does the work.
package insets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public class InsetsBuilder {
    final WindowInsetsCompat.Builder builder;

    public InsetsBuilder(WindowInsetsWrapper insets) {
        builder = new WindowInsetsCompat.Builder(insets.compat);
    }

    public void setInsets(Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public WindowInsetsWrapper build() {
        return new WindowInsetsWrapper(builder.build());
    }
}
