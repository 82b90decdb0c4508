package network

import android.net.ConnectivityManager
import android.net.Network
import com.renrovia.pcbiounlock.services.UnlockService

/** Follows the default network: starts the TCP server when Wi-Fi or Ethernet comes and stops it when it goes. 1 is the only kind. */
class DefaultNetworkCallback(private val service: UnlockService, val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        // Skipped while TCP runs, so a repeated onAvailable starts nothing.
        if (service.isTcpNetworkAvailable() && service.tcpServer?.running?.get() != true) {
            service.runServers2(startServerTcp = true, startServerBluetooth = false)
        }
    }

    override fun onLost(network: Network) {
        // Any lost network stops TCP. The next available one starts it again.
        service.tcpServer?.stop()
        service.tcpServer = null
        service.updateNotification(null, true)
    }
}
