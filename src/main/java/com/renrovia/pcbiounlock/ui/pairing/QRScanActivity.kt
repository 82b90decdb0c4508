/*
 * Passes each camera frame to decode, which reads the frame's pixels as RGB luminance and tries
 * the ZXing QR reader. The first frame that decodes ends the activity with RESULT_OK and the text
 * under EXTRA_TEXT.
 */
package com.renrovia.pcbiounlock.ui.pairing

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.renrovia.pcbiounlock.R
import device.CameraFeed

/** Reads camera frames until one holds a QR code, then returns its text. */
class QRScanActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_TEXT = "qrText"

        fun decode(frame: Bitmap): String? {
            val pixels = IntArray(frame.width * frame.height)
            frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
            val source = RGBLuminanceSource(frame.width, frame.height, pixels)
            return try {
                QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
            } catch (e: ReaderException) {
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_scan)
        CameraFeed.open { frame ->
            val text = decode(frame)
            if (text != null) {
                setResult(RESULT_OK, Intent().putExtra(EXTRA_TEXT, text))
                finish()
            }
            // True only after the result has been set and finish called, that is, once a code was
            // read.
            text != null
        }
    }
}
