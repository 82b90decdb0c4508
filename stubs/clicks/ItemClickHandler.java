// Stand-in for the licence list click listener; holds its owner and kind (no licence detail screen here).
package clicks;

import android.view.View;
import android.widget.AdapterView;

public class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final Object owner;
    public final int kind;

    public ItemClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
