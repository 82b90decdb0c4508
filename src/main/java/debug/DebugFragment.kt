/*
 * Shows the in-memory app log, starts a test unlock, and writes the log to a file in the public
 * Downloads folder. Saving checks the write permission first. Without the permission, the click
 * only asks for it and writes nothing.
 */
package debug

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renrovia.pcbiounlock.R
import com.renrovia.pcbiounlock.UnlockActivity
import logging.AppLog
import java.io.File

/** The debug tab: shows the log and saves it to a file in Downloads. */
class DebugFragment : Fragment(R.layout.fragment_debug) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.log_text).text = AppLog.text()
        view.findViewById<Button>(R.id.test_unlock_button).setOnClickListener { startTestUnlock() }
        view.findViewById<Button>(R.id.save_log_button).setOnClickListener {
            val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            if (granted) {
                saveLog()
            } else {
                // The answer goes to MainActivity.onRequestPermissionsResult
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 169691)
            }
        }
    }

    /** A request with no computer, to try the unlock screen; its answer is only logged. */
    private fun startTestUnlock() {
        // The extras are the fixed value "test" and an empty JSON object, so the unlock screen
        // gets a complete request without any paired computer.
        startActivity(
            Intent(requireContext(), UnlockActivity::class.java)
                .putExtra("method", "test")
                .putExtra("clientId", "test")
                .putExtra("pairingId", "test")
                .putExtra("serverData", "{}")
        )
    }

    fun saveLog() {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // writeText then creates or overwrites a file with a fixed name, so each save replaces the
        // previous one with the current log.
        dir.mkdirs()
        val file = File(dir, "pcbiounlock-log.txt")
        file.writeText(AppLog.text())
        // The toast shows the full path of the file that was written.
        Toast.makeText(requireContext(), getString(R.string.app_info_log_saved, file.path), Toast.LENGTH_LONG).show()
    }
}
