// Stand-in for the dialog fragment: its view, dialog and shows-dialog flag.
package fragments;

import android.app.Dialog;
import android.view.View;

public class DialogScreen {
    public boolean showsDialog;
    public Dialog dialog;
    public View view;

    public View requireView() {
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View");
        }
        return view;
    }
}
