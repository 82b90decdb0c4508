/*
 * Answers an unlock request over a relay connection opened on a background thread. start reads the
 * relay host and port, connects, sends one JSON line with the client id, then publishes and
 * watches the connection. callback runs when that thread ends, whether or not it connected.
 * isConnected, sendResult and close all act on the connection field, which stays null until the
 * connection is set up.
 */
package handler

import android.content.Intent
import androidx.preference.PreferenceManager
import com.renrovia.pcbiounlock.UnlockActivity
import logging.AppLog
import org.json.JSONObject
import server.ClientConnection
import java.io.IOException
import java.net.Socket

/**
 * A request that reaches the phone through a relay: the phone connects to the relay set under
 * "cloudHost" and "cloudPort", names the request's client id, and answers on that connection.
 */
class CloudTcpHandler(private val activity: UnlockActivity, private val callback: Runnable) : UnlockHandler {

    @Volatile
    private var connection: ClientConnection? = null

    override fun start(intent: Intent) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        val host = prefs.getString("cloudHost", null)
        val port = prefs.getInt("cloudPort", 43298)
        Thread {
            try {
                // A missing host is turned into an IOException, so it is logged like a failed
                // connect and the callback still runs.
                val socket = Socket(host ?: throw IOException("No relay set"), port)
                val opened = ClientConnection(socket, socket.getInputStream(), socket.getOutputStream())
                socket.getOutputStream().write("${JSONObject().put("clientId", intent.getStringExtra("clientId"))}\n".toByteArray())
                // The connection is published only after the client id line was written, so
                // isConnected and sendResult see nothing until the relay knows which request this
                // is.
                connection = opened
                opened.watch(callback)
            } catch (e: IOException) {
                AppLog.warn(e)
            }
            callback.run()
        }.start()
    }

    override fun isConnected(): Boolean = connection?.open == true

    override fun sendResult(allowed: Boolean, secret: String?): Boolean = connection?.answer(allowed, secret) ?: false

    override fun close() {
        connection?.close()
    }
}
