package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** The plain dialog builder of the app. */
public class DialogBuilder extends AlertDialog.Builder {
    public DialogBuilder(Context context) {
        super(context);
    }

    protected DialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
