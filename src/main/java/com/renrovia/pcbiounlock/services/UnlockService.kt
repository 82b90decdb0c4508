/*
 * Runs a foreground service that starts unlock servers for TCP and Bluetooth on background threads
 * and keeps an ongoing notification showing which servers run. onCreate and onStartCommand both
 * promote the service to the foreground. onCreate also registers three broadcast receivers and a
 * default-network callback, which onDestroy removes again. onStartCommand asks runServers2 for a
 * ServerRunner thread only when TCP or Bluetooth is enabled and usable, and otherwise stops the
 * service. The thread list doubles as the lock for starting and tearing down runners, and the
 * notification's delete intent and action button send broadcasts that two of the receivers listen
 * for.
 */
package com.renrovia.pcbiounlock.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import backend.ServerRunner
import backend.ServiceReceiver
import backend.UnlockBinder
import com.renrovia.pcbiounlock.MainActivity
import com.renrovia.pcbiounlock.R
import connection.ConnectionType
import logging.AppLog
import network.DefaultNetworkCallback
import pairing.PairingStore
import server.UnlockServer

@SuppressLint("MissingPermission")
class UnlockService : Service() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Returned to every client from onBind and constructed with this service instance.
     */
    val binder = UnlockBinder(this)

    /**
     * Lets updateNotification move notification rebuilds from any calling thread onto the main
     * thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Reset to null in onDestroy. buildNotification reads their running flags to choose the state
     * text and the button label.
     */
    var tcpServer: UnlockServer? = null
    var btServer: UnlockServer? = null
    /**
     * Holds the threads started by runServers2. runServers2 and onDestroy both synchronize on this
     * list, so any new access should do the same.
     */
    val serverThreads = arrayListOf<Thread>()
    val threadLock = Any()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Foreground promotion is also attempted here, not only in onStartCommand. A failure is
        // only logged, so receiver and network registration still happen. Id 600 is reused by
        // onStartCommand and updateNotification, so they replace this notification rather than add
        // another.
        try {
            // Run as a foreground service for connected devices
            val foregroundType: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            } else {
                DEFAULT_FLAGS
            }
            val notification = buildNotification(null)
            ServiceCompat.startForeground(this, 600, notification, foregroundType)
        } catch (throwable: Exception) {
            // Starting in the foreground may fail, log the error and continue
            AppLog.warn(throwable)
        }

        // Register receivers
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the export flag can be given. Not exported limits delivery to this
            // app's own broadcasts, while system broadcasts such as the Bluetooth state change
            // still arrive.
            registerReceiver(runServersReceiver, IntentFilter("FG_RUN_SERVERS_ACTION"), Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(dismissedReceiver, IntentFilter("FG_DISMISSED_ACTION"), Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(bluetoothReceiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(runServersReceiver, IntentFilter("FG_RUN_SERVERS_ACTION"))
            registerReceiver(dismissedReceiver, IntentFilter("FG_DISMISSED_ACTION"))
            registerReceiver(bluetoothReceiver, IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED"))
        }

        // Register connectivity listener
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Default-network changes reach networkCallback until onDestroy unregisters it.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        AppLog.info("Unlock service created.")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Keep the foreground notification in place on every start
        val foregroundType: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
        } else {
            DEFAULT_FLAGS
        }
        val notification = buildNotification(null)
        ServiceCompat.startForeground(this, 600, notification, foregroundType)

        // Start servers if there is a connection (tcp or bt)
        val serversStarted = isTcpNetworkAvailable() || isBluetoothEnabled()
        // With neither transport usable, the notification is removed and the service stops itself
        // right after being promoted.
        if (serversStarted) {
            runServers2(startServerTcp = false, startServerBluetooth = false)
        } else {
            // If both TCP and BT are unavailable, stop the service
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }

        AppLog.info("Unlock service started. (startServers=$serversStarted)")

        // START_STICKY lets the system recreate the service after it is killed and call this
        // method again, possibly with a null intent, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()

        // Remove receiver / network callback
        unregisterReceiver(runServersReceiver)
        unregisterReceiver(dismissedReceiver)
        unregisterReceiver(bluetoothReceiver)

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)

        // Teardown runs under the thread-list lock, so runServers2 cannot start a runner midway.
        // Each server is asked to stop before its thread is joined, and join blocks the calling
        // main thread until every runner returns.
        synchronized(serverThreads) {
            tcpServer?.stop()
            btServer?.stop()
            tcpServer = null
            btServer = null

            for (thread in serverThreads) {
                try {
                    // Wait for the server thread to finish
                    thread.join()
                } catch (_: Exception) {
                }
            }
            serverThreads.clear()
        }

        AppLog.info("Unlock service destroyed.")
    }

    /**
     * Starts a ServerRunner thread when no tracked thread is alive, or whenever
     * startServerBluetooth is true; otherwise the call is logged and dropped. For example, with
     * one live runner, (false, true) starts a second one while (true, false) is ignored. Note that
     * ServerRunner receives the Bluetooth flag before the TCP flag. After each start, threads
     * already finished are pruned.
     */
    fun runServers2(startServerTcp: Boolean, startServerBluetooth: Boolean) {
        // Only start a new server thread if none is running, unless a Bluetooth start is forced
        synchronized(serverThreads) {
            if (!serverThreads.stream().anyMatch { it.isAlive } || startServerBluetooth) {
                AppLog.info("runServers() called.")

                val serverThread = Thread(
                    ServerRunner(
                        this,
                        startServerBluetooth,
                        startServerTcp
                    )
                )
                serverThread.start()

                // Add thread to list so we can properly stop it on service destroy
                serverThreads.add(serverThread)

                // Remove already finished threads to prevent ever growing list
                serverThreads.removeIf { !it.isAlive }
            } else {
                AppLog.info("Ignoring runServers() call.")
            }
        }
    }

    /**
     * With ignoreOnAnotherThread true, the call is re-posted to the main looper with the flag
     * false, so the rebuild happens once, there. Otherwise it rebuilds immediately on the caller's
     * thread.
     */
    fun updateNotification(notificationText: String? = null, ignoreOnAnotherThread: Boolean) {
        // Either post the update to the main thread or update right away
        if (ignoreOnAnotherThread) {
            mainHandler.post { updateNotification(notificationText, false) }
        } else {
            val notificationManager = NotificationManagerCompat.from(this)
            try {
                // Update notification
                notificationManager.notify(
                    600,
                    buildNotification(notificationText)
                )
            } catch (_: SecurityException) {
                // Posting the notification is not allowed, continue on with the service
            }
        }
    }

    /**
     * An explicit notificationText overrides the state line. Without it, both servers running
     * gives "TCP/BT", one running gives its name, and none gives the inactive string. The action
     * button reads reconnect when any server is running and connect otherwise.
     */
    fun buildNotification(notificationText: String?) : Notification {
        // Check which servers are running and show them as text
        val state = if (tcpServer != null && tcpServer!!.running.get() && btServer != null && btServer!!.running.get()) {
            "TCP/BT"
        } else if (tcpServer != null && tcpServer!!.running.get()) {
            "TCP"
        } else if (btServer != null && btServer!!.running.get()) {
            "BT"
        } else {
            null
        }

        val stateNotification = if (state != null) {
            getString(R.string.app_info_service_state_x, state)
        } else {
            getString(R.string.app_info_service_state_inactive)
        }

        val text = notificationText ?: stateNotification
        AppLog.debug("Service notification text: $text")

        val intent = Intent(this, MainActivity::class.java)
        // All three pending intents share request code 0, but they differ in type or action, so
        // none overwrites another.
        val flags = PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, flags)

        // setPackage makes these broadcasts explicit to this app, so the not-exported receivers
        // registered in onCreate accept them.
        val intentDismissServer = Intent("FG_DISMISSED_ACTION").setPackage(packageName)
        val pendingIntentDismissServer = PendingIntent.getBroadcast(this, 0, intentDismissServer, flags)

        val intentRunServers = Intent("FG_RUN_SERVERS_ACTION").setPackage(packageName)
        val pendingIntentRunServers = PendingIntent.getBroadcast(this, 0, intentRunServers, flags)

        val isConnectedOrConnecting = (tcpServer != null && tcpServer!!.running.get()) ||
                (btServer != null && btServer!!.running.get())
        return Notification.Builder(this, getString(R.string.notification_channel_id))
            .setContentTitle(getString(R.string.app_name))
            .setContentText(text)
            .setContentIntent(pendingIntent)
            // Runs when the notification is dismissed
            .setDeleteIntent(pendingIntentDismissServer)
            .setSmallIcon(R.drawable.ic_baseline_android_24)
            .setStyle(
                Notification.BigTextStyle().bigText(text)
            )
            .setAutoCancel(false)
            .setOngoing(true)
            .addAction(
                Notification.Action.Builder(
                    Icon.createWithResource(this, R.drawable.ic_baseline_android_24),
                    if (isConnectedOrConnecting) {
                        getString(R.string.button_label_notification_reconnect)
                    } else {
                        getString(R.string.button_label_notification_connect)
                    },
                    pendingIntentRunServers
                ).build()
            ).apply {
                // From Android 12 this asks the system to show the foreground notification at once
                // instead of after its permitted delay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
                }
            }
            .build()
    }

    /**
     * Created with the instance, before onCreate registers them. They differ only in the integer
     * argument. onCreate pairs bluetoothReceiver with the adapter state change, dismissedReceiver
     * with FG_DISMISSED_ACTION and runServersReceiver with FG_RUN_SERVERS_ACTION.
     */
    val bluetoothReceiver = ServiceReceiver(this, 0)
    val dismissedReceiver = ServiceReceiver(this, 1)
    val runServersReceiver = ServiceReceiver(this, 2)

    /**
     * True only when the Bluetooth type is enabled in a freshly created PairingStore and the
     * device has an adapter that is switched on. A null adapter counts as off.
     */
    fun isBluetoothEnabled(): Boolean
    {
        return if (PairingStore(this, 13).isEnabled(ConnectionType.BLUETOOTH)) {
            val bm = getSystemService(BLUETOOTH_SERVICE) as BluetoothManager
            val ba = bm.adapter
            ba?.isEnabled ?: false
        } else {
            // Bluetooth connection type is turned off
            false
        }
    }

    /**
     * True only when the TCP type is enabled and the active network reports Wi-Fi or Ethernet
     * transport. Mobile data alone, no active network or missing capabilities all give false.
     */
    fun isTcpNetworkAvailable(): Boolean
    {
        return if (PairingStore(this, 13).isEnabled(ConnectionType.TCP)) {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkNow = connectivityManager.activeNetwork
            val capabilities = if (networkNow != null)
                connectivityManager.getNetworkCapabilities(networkNow)
            else
                null

            networkNow != null && capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                            || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            // TCP connection type is turned off
            false
        }
    }

    /**
     * Created with the instance, so it exists when onCreate registers it and when onDestroy
     * unregisters it.
     */
    val networkCallback = DefaultNetworkCallback(this, 1)
}
