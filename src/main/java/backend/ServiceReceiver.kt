package backend

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrovia.pcbiounlock.services.UnlockService
import kotlin.concurrent.thread

/**
 * The service's receivers: 0 Bluetooth state changes, 1 the notification was dismissed,
 * 2 the connect action of the notification.
 */
class ServiceReceiver(private val service: UnlockService, private val kind: Int) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            // A missing extra gives ERROR, which matches no branch and is ignored.
            0 -> when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)) {
                // Bluetooth came on: start its server even while the TCP server runs
                BluetoothAdapter.STATE_ON -> if (service.isBluetoothEnabled()) service.runServers2(false, true)
                // TURNING_OFF counts as off, so the server stops before the adapter is gone.
                // Clearing the field lets the next start make a new server.
                BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> {
                    service.btServer?.stop()
                    service.btServer = null
                    service.updateNotification(null, false)
                }
            }
            // The service notification stays while the service runs: post it again
            1 -> service.updateNotification(null, false)
            // Connect or reconnect: stop what runs, then start the servers anew once their thread ended
            2 -> thread {
                service.tcpServer?.stop()
                service.btServer?.stop()
                // Copied under the lock so the joins below do not hold it.
                val running = synchronized(service.serverThreads) { ArrayList(service.serverThreads) }
                running.forEach { it.join() }
                service.runServers2(startServerTcp = false, startServerBluetooth = false)
            }
        }
    }
}
