// Stands in for a list view holder: a is its item view.
package e1;

import android.view.View;

public class W_2 {
    public final View a;
    public boolean recyclable = true;
    public boolean removed;

    public W_2(View a) {
        this.a = a;
    }

    public void o(boolean recyclable) {
        this.recyclable = recyclable;
    }

    public boolean i() {
        return removed;
    }
}
