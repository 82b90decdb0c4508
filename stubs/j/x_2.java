// Stands in for the activity's app-compat delegate: its window and menu-closed handling.
package j;

import android.view.Window;

public class x_2 {
    public Window y2;
    public o.l closed;

    public x_2(Window window) {
        this.y2 = window;
    }

    // notes the closed menu so its panel is not shown again
    public void q(o.l menu) {
        closed = menu;
    }
}
