/*
 * Drives MainActivity under Robolectric through its first run, tab switching and back handling,
 * receiver cleanup on destroy, premium state, permission results, QR pairing and the version check
 * that decides whether stored pairings survive. Most tests start from later, which marks setup
 * complete in the default preferences before building the activity. Work that the activity
 * finishes on other threads is awaited with until, which keeps draining the main looper.
 * BillingClient.purchasedProducts is static and is cleared after each test, so a purchase made in
 * one test does not carry into the next.
 */
package com.renrovia.pcbiounlock;

import static android.content.pm.PackageManager.*;
import static android.os.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.View;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.AdView;
import pairing.PairingStore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrovia.pcbiounlock.ui.pairing.*;
import com.renrovia.pcbiounlock.ui.setup.SetupActivity;
import debug.DebugFragment;
import device.CameraFeed;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import logging.AppLog;
import org.json.JSONObject;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After public void unpaid() {
        BillingClient.purchasedProducts.clear();
    }

    @Test public void firstRunSetsUpThenInitializes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With setupComplete unset, main must start SetupActivity for a result, and the service
        // may start only once that result has come back.
        Intent setup = next(main, SetupActivity.class);
        assertNull(shadowOf(app).getNextStartedService());
        Activity s = Robolectric.buildActivity(SetupActivity.class, setup).setup().get();
        s.findViewById(R.id.setup_finish).performClick();
        shadowOf(main).receiveResult(setup, shadowOf(s).getResultCode(), null);
        assertNotNull(shadowOf(app).getNextStartedService());
    }

    @Test public void laterRunTabsAndBack() {
        MainActivity main = later();
        // With setup already complete, no setup screen is requested, yet the service still starts.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
        assertNotNull(shadowOf(app).getNextStartedService());
        tab(main, R.id.navigation_debug);
        Fragment debug = shown(main);
        assertTrue(debug instanceof DebugFragment);
        // Selecting the tab that is already shown must keep the same fragment instance, not
        // replace it.
        tab(main, R.id.navigation_debug);
        assertSame(debug, shown(main));
        // Back returns to the home tab first, then finishes
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(shown(main) instanceof PairingFragment);
        assertFalse(main.isFinishing());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test public void destroyUnregistersSplitInstallListener() {
        prefs.edit().putBoolean("setupComplete", true).commit();
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        // After destroy, no registered receiver may still filter for the split-install update
        // action.
        String update = "com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService";
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().noneMatch(w -> w.intentFilter.hasAction(update)));
    }

    @Test public void premiumHidesItemAndAds() throws Exception {
        MainActivity free = later();
        // The ad is requested asynchronously, so the premium checks wait until it has made a
        // request.
        until(() -> ad(free).lastRequest != null);
        assertTrue(premiumItem(free));
        assertEquals(View.VISIBLE, ad(free).getVisibility());
        // The product is added before the second activity is built, so only the new instance sees
        // the purchase.
        BillingClient.purchasedProducts.add("premium");
        MainActivity paid = later();
        until(() -> !premiumItem(paid));
        assertEquals(View.GONE, ad(paid).getVisibility());
    }

    @Test public void permissionResults() throws Exception {
        MainActivity main = later();
        // On the home tab a granted result for this code starts the scanner; on the debug tab the
        // same code gives the toasts checked below.
        result(main, 169, PERMISSION_GRANTED);
        next(main, QRScanActivity.class);
        tab(main, R.id.navigation_debug);
        result(main, 169, PERMISSION_GRANTED);
        assertEquals(app.getString(R.string.app_info_camera_permission_granted), ShadowToast.getTextOfLatestToast());
        result(main, 169, PERMISSION_DENIED);
        assertEquals(app.getString(R.string.app_info_camera_permission_denied), ShadowToast.getTextOfLatestToast());
        // The log file request, on the debug tab
        result(main, 169691, PERMISSION_GRANTED);
        File log = new File(getExternalStoragePublicDirectory(DIRECTORY_DOWNLOADS), "pcbiounlock-log.txt");
        assertEquals(AppLog.INSTANCE.text(), new String(Files.readAllBytes(log.toPath()), "UTF-8"));
        result(main, 169691, PERMISSION_DENIED);
        TextView msg = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.app_info_permission_denied_log), msg.getText().toString());
    }

    @Test public void scannedPairingIsListed() throws Exception {
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        MainActivity main = later();
        main.findViewById(R.id.scan_button).performClick();
        Intent scan = next(main, QRScanActivity.class);
        // This payload has no icon key, and the list shows the pairing's name.
        CameraFeed.give(LaunchApp.qr("{\"id\":\"pc-1\",\"name\":\"Office PC\"}"));
        Activity s = Robolectric.buildActivity(QRScanActivity.class, scan).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        ListView list = main.findViewById(R.id.pairing_list);
        // The pairing is stored off the main thread, hence the wait for the list to fill.
        until(() -> list.getCount() == 1);
        assertEquals("Office PC", list.getItemAtPosition(0));
    }

    @Test public void versionRecordResetsPairings() throws Exception {
        // A missing or older installed version wipes stored pairings, while the current version
        // keeps them.
        assertFalse(keptAfter(null));
        assertFalse(keptAfter("1.9.3"));
        assertTrue(keptAfter("2.0.11"));
    }

    /** Whether a stored pairing stays when the app starts over this installed version. */
    private boolean keptAfter(String version) throws Exception {
        prefs.edit().putString("installedVersion", version).commit();
        // A second PairingStore reloads from storage, so find reflects only what save and the
        // activity's start left on disk.
        PairingStore store = new PairingStore(app, 13);
        store.devices.add(pairing.PairedDevice.fromJson(new JSONObject("{\"id\":\"a\",\"name\":\"A\"}")));
        store.save(null);
        later();
        // Whatever the stored value was, starting the activity must record the current version.
        assertEquals("2.0.11", prefs.getString("installedVersion", ""));
        return new PairingStore(app, 13).find("a") != null;
    }

    private MainActivity later() {
        prefs.edit().putBoolean("setupComplete", true).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Consumes the next intent started for a result and checks its target class; it throws
     * NullPointerException if none was started.
     */
    private static Intent next(Activity main, Class<?> started) {
        Intent i = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(started.getName(), i.getComponent().getClassName());
        return i;
    }

    private static void result(MainActivity main, int request, int grant) {
        // The permission name array holds one null, so only the request code and grant value can
        // steer the activity.
        main.onRequestPermissionsResult(request, new String[1], new int[] {grant});
        idle();
    }

    private static void tab(Activity main, int id) {
        main.<BottomNavigationView>findViewById(R.id.bottom_nav).setSelectedItemId(id);
        idle();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static boolean premiumItem(Activity main) {
        return main.<BottomNavigationView>findViewById(R.id.bottom_nav).getMenu().findItem(R.id.navigation_premium).isVisible();
    }

    private static AdView ad(Activity main) {
        return main.findViewById(R.id.main_ads_view);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets work on other threads finish and post back to the main thread. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
