/*
 * Simulates a connection: start marks it connected and runs the callback at once, and the answer
 * only goes to the log.
 */
package handler

import android.content.Intent
import com.renrovia.pcbiounlock.UnlockActivity
import logging.AppLog
import java.util.concurrent.atomic.AtomicBoolean

/** A test request with no computer: connected at once, its answer only logged. */
class TestHandler(private val activity: UnlockActivity, private val callback: Runnable) : UnlockHandler {

    private val connected = AtomicBoolean(false)

    override fun start(intent: Intent) {
        connected.set(true)
        callback.run()
    }

    override fun isConnected(): Boolean = connected.get()

    override fun sendResult(allowed: Boolean, secret: String?): Boolean {
        // getAndSet makes only the first answer count. A second sendResult, or one after close,
        // returns false and logs nothing.
        if (!connected.getAndSet(false)) {
            return false
        }
        AppLog.info("Test unlock answered: allowed=$allowed")
        return true
    }

    override fun close() {
        connected.set(false)
    }
}
