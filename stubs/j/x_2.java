// Stands in for the activity's app-compat delegate: its window and menu-closed handling.
package j;

import android.view.Window;
import androidx.appcompat.view.menu.MenuBuilder;

public class x_2 {
    public Window y2;
    public MenuBuilder closed;

    public x_2(Window window) {
        this.y2 = window;
    }

    // notes the closed menu so its panel is not shown again
    public void q(MenuBuilder menu) {
        closed = menu;
    }
}
