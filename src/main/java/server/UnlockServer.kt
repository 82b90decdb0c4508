package server

import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothServerSocket
import android.content.Context
import androidx.preference.PreferenceManager
import com.renrovia.pcbiounlock.services.UnlockService
import connection.ConnectionType
import logging.AppLog
import java.io.Closeable
import java.io.IOException
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A server the paired computer connects to: TCP on the port set under "tcpPort", or a Bluetooth
 * RFCOMM server. open() binds it; run() accepts connections until stop().
 */
class UnlockServer(private val service: UnlockService, val type: ConnectionType) : Runnable {

    companion object {
        const val DEFAULT_PORT = 43297
        val SERVICE_UUID: UUID = UUID.fromString("5c1f2d6e-3b0a-4f4e-9d51-6a0e8c3b7f21")
    }

    val running = AtomicBoolean(false)
    private var tcpSocket: ServerSocket? = null
    private var btSocket: BluetoothServerSocket? = null

    fun open(): Boolean {
        try {
            if (type == ConnectionType.TCP) {
                val port = PreferenceManager.getDefaultSharedPreferences(service).getInt("tcpPort", DEFAULT_PORT)
                tcpSocket = ServerSocket(port)
            } else {
                val adapter = (service.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                btSocket = adapter.listenUsingRfcommWithServiceRecord("PC Unlock", SERVICE_UUID)
            }
        } catch (e: Exception) {
            // No network port or Bluetooth adapter to bind: this server does not run
            AppLog.warn(e)
            return false
        }
        running.set(true)
        AppLog.info("$type server started.")
        return true
    }

    override fun run() {
        while (running.get()) {
            try {
                if (type == ConnectionType.TCP) {
                    val socket = tcpSocket!!.accept()
                    handle(socket)
                } else {
                    val socket = btSocket!!.accept()
                    handle(socket)
                }
            } catch (e: IOException) {
                // stop() closes the socket, which ends accept
                if (running.get()) {
                    AppLog.warn(e)
                    stop()
                }
            }
        }
        AppLog.info("$type server stopped.")
    }

    private fun handle(connection: Closeable) {
        connection.close()
    }

    fun stop() {
        running.set(false)
        try {
            tcpSocket?.close()
            btSocket?.close()
        } catch (_: IOException) {
        }
    }
}
