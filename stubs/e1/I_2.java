// Stands in for a list's layout manager over a parent view: o is the laid-out height.
package e1;

import android.view.View;
import android.view.ViewGroup;

public class I_2 {
    public final ViewGroup p;
    public int o;

    public I_2(ViewGroup parent) {
        this.p = parent;
    }

    public int D() {
        return p.getPaddingBottom();
    }

    public View u(int index) {
        return p.getChildAt(index);
    }

    public int G() {
        return p.getChildCount();
    }
}
