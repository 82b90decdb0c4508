// Stands in for the layout helper callback: child positions and edges.
package e1;

import android.view.View;

public interface e0_2 {
    int e();

    int f(View view);

    View j(int index);

    int k();

    int l(View view);
}
