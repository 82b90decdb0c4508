/*
 * Tests UnlockActivity end to end with a real socket standing in for the computer. request starts
 * UnlockService's TCP server on a free port, connects, sends one request line for the pairing that
 * pair stores before each test, and opens the activity the service starts. open alone builds the
 * activity from a hand-made intent for paths that need no server. Each test then checks the single
 * line the computer receives through answer, and close destroys whichever of the screen, the
 * service and the socket the test left behind.
 */
package com.renrovia.pcbiounlock;

import static com.renrovia.pcbiounlock.MainActivityTest.until;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import pairing.PairingStore;
import com.renrovia.pcbiounlock.services.UnlockService;
import crypto.KeyStoreHelper;
import device.AndroidKeyStoreProvider;
import encoding.Base64Codec;
import java.io.*;
import java.net.*;
import java.security.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.json.JSONObject;
import pairing.PairedDevice;

@RunWith(RobolectricTestRunner.class)
public class UnlockActivityTest {
    /**
     * The two exact reply lines expected back, and the request data sent both over TCP and in the
     * intent extras, whose fields end up in the labels.
     */
    private static final String ALLOWED = "{\"allowed\":true}", DENIED = "{\"allowed\":false}",
            DATA = "{\"user\":\"alice\",\"program\":\"login\"}";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Set by request and open and released in close; a test that never calls them leaves them
     * null.
     */
    private ServiceController<UnlockService> service;
    private ActivityController<UnlockActivity> screen;
    private Socket pc;

    /** A stored pairing "pc-1" whose secret "s3cret" is encrypted under key store key "k1". */
    @Before public void pair() throws Exception {
        // The provider is registered before any key store use here, including the key deletion in
        // encryptBiometricKeyGone.
        Security.addProvider(new AndroidKeyStoreProvider());
        supported(true);
        // encrypt returns two arrays: the first is stored as the pairing's base64 IV, the second
        // as its base64 encrypted secret.
        byte[][] enc = KeyStoreHelper.encrypt("k1", "s3cret".getBytes());
        PairingStore store = new PairingStore(app, 13);
        store.devices.add(PairedDevice.fromJson(new JSONObject().put("id", "pc-1").put("name", "Office PC").put("keyName", "k1")
                .put("encodedIv", Base64Codec.standard.encode(enc[0])).put("encryptedSecret", Base64Codec.standard.encode(enc[1]))));
        store.save(null);
    }

    @After public void close() throws IOException {
        // Several tests destroy the screen themselves, and this check keeps it from being
        // destroyed twice.
        if (screen != null && !screen.get().isDestroyed()) {
            screen.destroy();
        }
        if (service != null) {
            service.destroy();
        }
        if (pc != null) {
            pc.close();
        }
    }

    @Test public void requestShownAndPromptAllows() throws Exception {
        UnlockActivity a = request();
        assertEquals("Office PC", a.deviceNameLbl.getText().toString());
        assertEquals("alice", a.userLbl.getText().toString());
        assertEquals("login", a.programLbl.getText().toString());
        a.allowBtn.performClick();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals(ALLOWED, answer());
        // An allowed unlock raises the stored counter from 0 to 1.
        assertEquals(1, prefs.getInt("numUnlocks", 0));
    }

    @Test public void denyButton() throws Exception {
        request().denyBtn.performClick();
        assertEquals(DENIED, answer());
        assertEquals(0, prefs.getInt("numUnlocks", 0));
    }

    @Test public void leavingTheScreenDenies() throws Exception {
        request();
        // Leaving the screen with no choice made must still send a deny.
        screen.destroy();
        assertEquals(DENIED, answer());
    }

    @Test public void autoUnlockAllowsWithoutPromptAndDestroyChangesNothing() throws Exception {
        // With both flags on, the request is allowed without any prompt, and answer's
        // end-of-stream check shows that the later destroy sends no second line.
        prefs.edit().putBoolean("enableAutoUnlock", true).putBoolean("enableDirectUnlock", true).commit();
        request();
        screen.destroy();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        assertEquals(ALLOWED, answer());
        assertEquals(1, prefs.getInt("numUnlocks", 0));
    }

    @Test public void encryptBiometricAllowCarriesSecret() throws Exception {
        prefs.edit().putBoolean("encryptBiometric", true).commit();
        request().allowBtn.performClick();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        assertEquals("{\"allowed\":true,\"secret\":\"s3cret\"}", answer());
    }

    @Test public void encryptBiometricKeyGone() throws Exception {
        prefs.edit().putBoolean("encryptBiometric", true).commit();
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);
        // Deleting the key makes the secret impossible to decrypt, so the click shows the key
        // error toast, and the deny only goes out when the screen is destroyed.
        ks.deleteEntry("k1");
        request().allowBtn.performClick();
        idle();
        assertEquals(app.getString(R.string.error_biometric_key), ShadowToast.getTextOfLatestToast());
        screen.destroy();
        assertEquals(DENIED, answer());
    }

    @Test public void allowedAuthenticatorsReachPrompt() {
        // Indexed by the stored allowedBiometricHw value; the loop runs 1 to 3, so index 0 is
        // never checked. For example, "2" must reach the prompt as 255.
        int[] expected = {0, 15, 255, 32768};
        for (int hw = 1; hw < 4; hw++) {
            prefs.edit().putString("allowedBiometricHw", "" + hw).commit();
            // The test method needs no server, and the screen is destroyed each round so the next
            // open replaces it.
            open(intent("test", "pc-1")).allowBtn.performClick();
            assertEquals(expected[hw], ShadowBiometricPrompt.getCurrentPrompt().getAllowedAuthenticators());
            screen.destroy();
        }
    }

    @Test public void watchAllows() throws Exception {
        prefs.edit().putBoolean("enableWatchUnlocking", true).commit();
        request();
        // Reads the wearable actions from the notification posted under id 109; sending the first
        // action's PendingIntent must allow.
        var actions = new Notification.WearableExtender(
                shadowOf(app.getSystemService(NotificationManager.class)).getNotification(109)).getActions();
        assertEquals(app.getString(R.string.notification_action_allow), "" + actions.get(0).title);
        assertEquals(app.getString(R.string.notification_action_deny), "" + actions.get(1).title);
        actions.get(0).actionIntent.send();
        idle();
        assertEquals(ALLOWED, answer());
    }

    @Test public void unsupportedDevice() {
        supported(false);
        assertEquals(app.getString(R.string.error_device_unsupported), open(intent("TCP", "pc-1")).lblUnlockStatus.getText().toString());
    }

    @Test public void invalidRequests() {
        // A missing pairing id, an unknown method and an unknown pairing each give the invalid
        // request message.
        Intent[] bad = {intent("TCP", null), intent("SMS", "pc-1"), intent("TCP", "unknown")};
        for (Intent i : bad) {
            assertEquals(app.getString(R.string.error_invalid_request), open(i).lblUnlockStatus.getText().toString());
            screen.destroy();
        }
    }

    @Test public void closedConnectionEndsScreen() throws Exception {
        UnlockActivity a = request();
        // Closing the computer's side must end the screen with a toast; until waits for the
        // activity to notice the closed connection.
        pc.close();
        until(a::isFinishing);
        assertEquals(app.getString(R.string.info_connection_closed), ShadowToast.getTextOfLatestToast());
    }

    @Test public void ratingDialogAfterFiveUnlocks() throws Exception {
        // At five recorded unlocks with direct unlock on, the rating dialog appears instead of a
        // prompt, and its negative button turns showRateDialog off.
        prefs.edit().putInt("numUnlocks", 5).putBoolean("enableDirectUnlock", true).commit();
        request();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNull(ShadowBiometricPrompt.getCurrentPrompt());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(prefs.getBoolean("showRateDialog", true));
    }

    @Test public void cloudRelayCarriesTheExchange() throws Exception {
        // The server socket plays the cloud relay: the activity connects out to it, first sends
        // its client id line, and the accepted socket becomes pc, so answer reads the reply from
        // there.
        try (ServerSocket relay = new ServerSocket(0)) {
            prefs.edit().putString("cloudHost", "127.0.0.1").putInt("cloudPort", relay.getLocalPort()).commit();
            UnlockActivity a = open(intent("CLOUD_TCP", "pc-1"));
            pc = relay.accept();
            pc.setSoTimeout(5000);
            assertEquals("{\"clientId\":\"c\"}", new BufferedReader(new InputStreamReader(pc.getInputStream())).readLine());
            until(() -> a.infoContainer.getVisibility() == View.VISIBLE);
            a.denyBtn.performClick();
            assertEquals(DENIED, answer());
        }
    }

    @Test public void testMethodConnectsAtOnce() {
        // The test method shows the request details at once, with no connection to wait for.
        assertEquals(View.VISIBLE, open(intent("test", "pc-1")).infoContainer.getVisibility());
    }

    private void supported(boolean can) {
        ((ShadowBiometricManager) Shadow.extract(app.getSystemService(BiometricManager.class))).setCanAuthenticate(can);
    }

    /** The service runs its TCP server (forced); the computer connects and asks to unlock with pairing pc-1. */
    private UnlockActivity request() throws Exception {
        int port;
        // Port 0 picks a free port, and closing the socket leaves it free for the service's
        // server.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        prefs.edit().putInt("tcpPort", port).commit();
        service = Robolectric.buildService(UnlockService.class).create();
        service.get().runServers2(true, false);
        // Makes bindService for UnlockService hand back this service's binder, so the activity
        // reaches the same server.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UnlockService.class), service.get().getBinder());
        // Connecting before the server reports running could be refused, so the test waits for
        // that first.
        until(() -> service.get().getTcpServer() != null && service.get().getTcpServer().getRunning().get());
        pc = new Socket("127.0.0.1", port);
        // The 5 second timeout makes a missing reply fail the test instead of blocking forever.
        pc.setSoTimeout(5000);
        pc.getOutputStream().write(("{\"pairingId\":\"pc-1\",\"data\":" + DATA + "}\n").getBytes());
        // peek leaves the intent queued; the next line consumes it and opens the screen.
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return open(shadowOf(app).getNextStartedActivity());
    }

    private Intent intent(String method, String pairingId) {
        // The client id "c" is what the activity sends first to the cloud relay.
        return new Intent(app, UnlockActivity.class).putExtra("method", method).putExtra("clientId", "c")
                .putExtra("pairingId", pairingId).putExtra("serverData", DATA);
    }

    private UnlockActivity open(Intent intent) {
        screen = Robolectric.buildActivity(UnlockActivity.class, intent).setup();
        idle();
        return screen.get();
    }

    /** The one answer line the computer gets; the connection closes after it. */
    private String answer() throws IOException {
        // Reads the one reply line; the second readLine must hit end of stream, proving the app
        // closed the connection after answering.
        BufferedReader in = new BufferedReader(new InputStreamReader(pc.getInputStream()));
        String line = in.readLine();
        assertNull(in.readLine());
        return line;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
