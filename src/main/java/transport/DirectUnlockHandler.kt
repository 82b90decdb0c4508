/*
 * Binds to the unlock service to reach the server of the request's connection type and the
 * connection stored there under the client id. Binding is asynchronous, so start() only asks;
 * onServiceConnected fills server and connection, watches for the computer closing its end and
 * runs the callback, which also runs when binding fails or the service goes away. close() drops
 * the map entry and unbinds.
 */
package transport

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import backend.UnlockBinder
import com.renrovia.pcbiounlock.UnlockActivity
import com.renrovia.pcbiounlock.services.UnlockService
import handler.UnlockHandler
import server.ClientConnection
import server.UnlockServer

/**
 * A request that came straight from the computer to the service's server: 1 TCP, 0 Bluetooth.
 * Finds its connection by client id through the bound service.
 */
class DirectUnlockHandler(
    private val activity: UnlockActivity,
    private val clientId: String,
    private val callback: Runnable,
    private val type: Int
) : UnlockHandler, ServiceConnection {

    /**
     * Written on the main thread when the service connects and read by sendResult on an IO thread,
     * hence volatile.
     */
    @Volatile
    private var connection: ClientConnection? = null
    private var server: UnlockServer? = null
    private var bound = false

    override fun start(intent: Intent) {
        bound = activity.bindService(Intent(activity, UnlockService::class.java), this, Context.BIND_AUTO_CREATE)
        if (!bound) {
            callback.run()
        }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = (binder as UnlockBinder).service
        server = if (type == 1) service.tcpServer else service.btServer
        // An unknown client id or a null server leaves this null, so isConnected is false and
        // sendResult returns false.
        connection = server?.clients?.get(clientId)
        connection?.watch(callback)
        callback.run()
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connection?.close()
        callback.run()
    }

    override fun isConnected(): Boolean = connection?.open == true

    override fun sendResult(allowed: Boolean, secret: String?): Boolean = connection?.answer(allowed, secret) ?: false

    override fun close() {
        connection?.close()
        server?.clients?.remove(clientId)
        if (bound) {
            activity.unbindService(this)
            bound = false
        }
    }
}
