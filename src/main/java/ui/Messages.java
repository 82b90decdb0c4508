package ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/** Toasts and error dialogs. */
public final class Messages {
    public static final Messages instance = new Messages();

    public static void showToast(Context context, int text) {
        // Long duration, unlike the short toast in util.
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /** An error the user can only confirm; onOk runs when they do. */
    public void showErrorDialog(Activity activity, int message, DialogInterface.OnClickListener onOk) {
        new AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok, onOk)
            .show();
    }
}
