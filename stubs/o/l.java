// Stands in for the app bar's menu, handing on to appcompat's menu.
package o;

import android.content.Context;
import androidx.appcompat.view.menu.MenuBuilder;

public class l extends MenuBuilder {
    public l(Context context) {
        super(context);
    }
}
