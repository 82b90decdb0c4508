package server

import logging.AppLog
import org.json.JSONObject
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.atomic.AtomicBoolean

/** A computer's connection (TCP or Bluetooth socket): one request in, one answer out. */
class ClientConnection(private val socket: Closeable, input: InputStream, private val output: OutputStream) {
    val reader = input.bufferedReader()

    @Volatile
    var open = true
        private set
    private val answered = AtomicBoolean(false)

    /** Writes the answer once, then closes the connection; false if an answer already went out or writing failed. */
    fun answer(allowed: Boolean, secret: String?): Boolean {
        // Only the first caller from any thread gets past this; later answers return false and
        // write nothing.
        if (!answered.compareAndSet(false, true)) {
            return false
        }
        val json = JSONObject().put("allowed", allowed)
        if (secret != null) {
            json.put("secret", secret)
        }
        return try {
            // One JSON object per answer, newline-terminated, e.g. {"allowed":false} or
            // {"allowed":true,"secret":"…"}.
            output.write("$json\n".toByteArray())
            output.flush()
            true
        } catch (e: IOException) {
            AppLog.warn(e)
            false
        } finally {
            // Closed even after a failed write, because a connection carries one answer only.
            close()
        }
    }

    /** Reads until the computer closes its end, then closes ours; onClosed runs if no answer went out. */
    fun watch(onClosed: Runnable) {
        Thread {
            try {
                // Blocks until end of stream, or until close() from another thread makes read
                // fail.
                while (reader.read() != -1) {
                    // the computer sends nothing more until it closes
                }
            } catch (_: IOException) {
            }
            close()
            // A close after an answer is expected; only an unanswered hang-up reports back.
            if (!answered.get()) {
                onClosed.run()
            }
        }.start()
    }

    fun close() {
        // open turns false before the socket closes, so isConnected stops reporting true at once.
        open = false
        try {
            socket.close()
        } catch (_: IOException) {
        }
    }
}
