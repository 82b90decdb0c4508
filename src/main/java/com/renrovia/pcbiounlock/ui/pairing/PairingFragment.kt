/*
 * Lists the names of the stored pairings and adds a new pairing from a scanned QR code. The scan
 * button checks the camera permission and either starts QRScanActivity through qrScanLauncher or
 * asks for the permission. The launcher's callback parses the returned text as JSON into a
 * PairedDevice, saves it and reloads the list. reloadPairings reads the store on the IO dispatcher
 * and fills the list only while binding still holds a view; binding is set in onViewCreated and
 * cleared in onDestroyView.
 */
package com.renrovia.pcbiounlock.ui.pairing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import pairing.PairingStore
import com.renrovia.pcbiounlock.R
import crypto.KeyStoreHelper
import encoding.Base64Codec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import org.json.JSONObject
import pairing.PairedDevice
import util.showToast

/** The pairing tab: lists the paired computers and pairs a new one from its QR code. */
class PairingFragment : Fragment(R.layout.fragment_pairing) {

    /** The fragment's view, held only while it exists. */
    var binding: View? = null

    /** Starts the QR scanner; a scanned pairing is stored and listed. */
    val qrScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val text = result.data?.getStringExtra(QRScanActivity.EXTRA_TEXT)
        // Nothing happens when the scan was cancelled or returned no text, so backing out of the
        // scanner leaves the stored pairings as they were.
        if (result.resultCode == Activity.RESULT_OK && text != null) {
            try {
                val store = PairingStore(requireContext(), 13)
                val json = JSONObject(text)
                val device = PairedDevice.fromJson(json)
                // A secret from the computer is kept only encrypted, under a key store key of this pairing
                json.optString("secret", null)?.let { secret ->
                    device.keyName = "pairing_" + device.id
                    // The key is named after the device id, so each pairing gets its own key. The
                    // IV is stored next to the ciphertext because GCM decryption needs the same
                    // IV.
                    val (iv, encrypted) = KeyStoreHelper.encrypt(device.keyName, secret.toByteArray())
                    device.encodedIv = Base64Codec.standard.encode(iv)
                    device.encryptedSecret = Base64Codec.standard.encode(encrypted)
                }
                // The device is appended and saved even when the JSON had no secret. In that case
                // keyName and the encoded fields stay as fromJson left them.
                store.devices.add(device)
                store.save(null)
                lifecycleScope.launch { reloadPairings() }
            } catch (e: Exception) {
                // JSONException, or a key store error
                AppLog.warn(e)
                showToast(requireContext(), R.string.app_info_invalid_qr)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = view
        view.findViewById<Button>(R.id.scan_button).setOnClickListener {
            val granted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            if (granted) {
                qrScanLauncher.launch(Intent(requireContext(), QRScanActivity::class.java))
            } else {
                // The answer goes to MainActivity.onRequestPermissionsResult
                ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 169)
            }
        }
        lifecycleScope.launch { reloadPairings() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    suspend fun reloadPairings() {
        val context = requireContext()
        val names = withContext(Dispatchers.IO) { PairingStore(context, 13).devices.map { it.name } }
        // If the view was destroyed while the store was being read, binding is null and the names
        // are dropped instead of being set on a detached list.
        val list = binding?.findViewById<ListView>(R.id.pairing_list) ?: return
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, names)
    }
}
