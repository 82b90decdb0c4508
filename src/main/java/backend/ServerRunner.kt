package backend

import com.renrovia.pcbiounlock.services.UnlockService
import connection.ConnectionType
import server.UnlockServer

/**
 * Starts the servers: the forced ones when a flag is set, otherwise each one whose connection is
 * available, unless it already runs. Keeps them on the service and waits until they stop.
 */
class ServerRunner(
    private val service: UnlockService,
    private val startBluetooth: Boolean,
    private val startTcp: Boolean
) : Runnable {

    override fun run() {
        val forced = startBluetooth || startTcp
        val threads = ArrayList<Thread>()
        // When forced, only the flagged servers start, whatever the network state. Otherwise TCP
        // starts when its network is available. A running server is left alone.
        if ((if (forced) startTcp else service.isTcpNetworkAvailable()) && service.tcpServer?.running?.get() != true) {
            val server = UnlockServer(service, ConnectionType.TCP)
            // A server that fails to open is neither kept nor started.
            if (server.open()) {
                service.tcpServer = server
                threads.add(Thread(server).apply { start() })
            }
        }
        if ((if (forced) startBluetooth else service.isBluetoothEnabled()) && service.btServer?.running?.get() != true) {
            val server = UnlockServer(service, ConnectionType.BLUETOOTH)
            if (server.open()) {
                service.btServer = server
                threads.add(Thread(server).apply { start() })
            }
        }
        // Posted once the servers start and again after all have ended.
        service.updateNotification(null, true)
        for (thread in threads) {
            // Blocks until every started server ends, so run this off the main thread.
            thread.join()
        }
        service.updateNotification(null, true)
    }
}
