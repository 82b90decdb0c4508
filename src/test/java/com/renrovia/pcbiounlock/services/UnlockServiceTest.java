/*
 * Robolectric tests that run UnlockService under simulated Wi-Fi, no-network and Bluetooth states,
 * then check the text of its status notification and whether a plain TCP connection to the
 * configured port succeeds. Before each test a free port is found and written to the tcpPort
 * preference, so accepts() probes the port the service listens on. start() sets up the
 * connectivity shadow before it builds the service, and bt() changes the adapter state and
 * delivers the matching broadcast.
 */
package com.renrovia.pcbiounlock.services;

import static android.bluetooth.BluetoothAdapter.*;
import static android.os.Looper.getMainLooper;
import static com.renrovia.pcbiounlock.MainActivityTest.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.bluetooth.*;
import android.content.Intent;
import android.net.*;
import androidx.preference.PreferenceManager;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import server.UnlockServer;

@RunWith(RobolectricTestRunner.class)
public class UnlockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    private final BluetoothAdapter bt = app.getSystemService(BluetoothManager.class).getAdapter();
    private int port;

    @Before public void freePort() throws IOException {
        // Port 0 lets the system pick a free port, and the socket closes at the end of the block
        // so the service can bind that port.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        // commit() writes synchronously, so the port is stored before any test starts the service.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("tcpPort", port).commit();
    }

    @Test public void wifiRunsTcpUntilDestroyed() throws Exception {
        ServiceController<UnlockService> c = start(true);
        until(() -> "Servers running: TCP".equals(text()));
        assertTrue(accepts());
        c.destroy();
        assertFalse(accepts());
    }

    @Test public void noNetworkNoBluetoothStopsSelf() {
        ServiceController<UnlockService> c = start(false);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
        c.destroy();
    }

    @Test public void networkLostAndBack() throws Exception {
        ServiceController<UnlockService> c = start(true);
        UnlockService s = c.get();
        // Waiting for the TCP server first means onLost acts on a server that has really started.
        until(() -> s.getTcpServer() != null);
        s.getNetworkCallback().onLost(cm.getActiveNetwork());
        // Joining the server threads lets them finish before accepts() checks that the port no
        // longer answers.
        for (Thread t : s.getServerThreads()) {
            t.join();
        }
        until(() -> "No server running".equals(text()));
        assertFalse(accepts());
        s.getNetworkCallback().onAvailable(cm.getActiveNetwork());
        until(() -> "Servers running: TCP".equals(text()));
        assertTrue(accepts());
        c.destroy();
    }

    @Test public void bluetoothStateStartsAndStopsBtServer() throws Exception {
        // The adapter is on before the service starts and there is no network, so only the
        // Bluetooth server should run.
        shadowOf(bt).setState(STATE_ON);
        ServiceController<UnlockService> c = start(false);
        until(() -> "Servers running: BT".equals(text()));
        btOff(c.get());
        // Turning Bluetooth back on must start a fresh server, which the second btOff then ends
        // the same way.
        bt(STATE_ON);
        until(() -> "Servers running: BT".equals(text()));
        btOff(c.get());
        c.destroy();
    }

    private ServiceController<UnlockService> start(boolean wifi) {
        if (wifi) {
            NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        } else {
            // With no active network, the service has no TCP transport to start.
            shadowOf(cm).setActiveNetworkInfo(null);
        }
        // startCommand(0, 1) runs after create() and passes no flags with start id 1.
        return Robolectric.buildService(UnlockService.class).create().startCommand(0, 1);
    }

    private void bt(int state) {
        shadowOf(bt).setState(state);
        // Receivers only learn of the change through the broadcast, and idling the main looper
        // delivers it before the caller asserts.
        app.sendBroadcast(new Intent(ACTION_STATE_CHANGED).putExtra(EXTRA_STATE, state));
        shadowOf(getMainLooper()).idle();
    }

    /** Bluetooth goes off; as the shadow socket's accept ignores close(), a device connecting ends the server. */
    private void btOff(UnlockService s) throws Exception {
        // The server is taken before switching off, since getBtServer() is null afterwards and the
        // socket is read from this instance.
        UnlockServer server = s.getBtServer();
        bt(STATE_OFF);
        assertNull(s.getBtServer());
        assertEquals("No server running", text());
        Field f = UnlockServer.class.getDeclaredField("btSocket");
        f.setAccessible(true);
        // getRemoteDevice needs a well-formed address, and any such address serves to wake the
        // blocked accept.
        shadowOf((BluetoothServerSocket) f.get(server)).deviceConnected(bt.getRemoteDevice("00:11:22:33:44:55"));
    }

    private boolean accepts() {
        // A refused or failed connection raises IOException and counts as not accepting.
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private String text() {
        // This reads the notification posted under id 600. String.valueOf turns a missing text
        // into "null", so the comparisons fail instead of throwing.
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(600);
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
