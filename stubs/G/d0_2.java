// Stands in for a view accessibility action command.
package G;

import android.view.View;

public interface d0_2 {
    boolean d(View view);
}
