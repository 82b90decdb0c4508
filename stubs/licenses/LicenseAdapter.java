// Stand-in for the licence list adapter; holds its owner.
package licenses;

import android.content.Context;
import android.widget.ArrayAdapter;

public class LicenseAdapter extends ArrayAdapter<Object> {
    public final Object owner;

    public LicenseAdapter(Context context, Object owner) {
        super(context, android.R.layout.simple_list_item_1);
        this.owner = owner;
    }
}
