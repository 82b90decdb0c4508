package util

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.android.billingclient.api.BillingClient
import com.renrovia.pcbiounlock.Globals
import com.renrovia.pcbiounlock.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows a message with one button; -1 as the button text means OK. onClose runs once it is dismissed. */
fun showMessageDialog(context: Context, title: Int, message: String, button: Int, icon: Int, onClose: () -> Unit) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setIcon(icon)
        .setPositiveButton(if (button == -1) android.R.string.ok else button, null)
        .setOnDismissListener { onClose() }
        .show()
}

fun showReleaseNotesDialog(context: Context, onClose: () -> Unit) {
    showMessageDialog(context, R.string.release_notes, context.getString(R.string.release_notes_text), -1,
        R.drawable.ic_baseline_android_24, onClose)
}

fun showToast(context: Context, text: Int) {
    // Short duration, unlike Messages.showToast.
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

/** Asks the billing client whether premium was bought and keeps the answer in the app state. */
suspend fun updatePremiumState(context: Context) {
    val premium = withContext(Dispatchers.IO) {
        // Run on an IO thread so the query does not block the caller's thread.
        BillingClient.create(context).queryPurchases().contains("premium")
    }
    // When Globals.store is null, the result is dropped.
    Globals.store?.setPremium(premium)
}
