package com.renrovia.pcbiounlock;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.renrovia.pcbiounlock.services.UnlockService;
import device.CameraFeed;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Not a test: the start. It does the host's part only: sends the launcher intent, creates what the
 * app starts the way Android would, prints what each screen shows and writes target/screens/*.png.
 *   mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        Activity main = start(Class.forName(name), launcher, "main-first-run");

        // A first run starts the setup screen for a result
        ShadowActivity.IntentForResult setup = shadowOf(main).getNextStartedActivityForResult();
        if (setup != null) {
            Activity setupScreen = start(Class.forName(setup.intent.getComponent().getClassName()), setup.intent, "setup");
            setupScreen.findViewById(R.id.setup_finish).performClick();
            shadowOf(main).receiveResult(setup.intent, shadowOf(setupScreen).getResultCode(), null);
            idle();
            show(main, "main");
        }

        // The service the main screen started
        ServiceController<UnlockService> service = null;
        Intent serviceIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (serviceIntent != null) {
            // The phone is on Wi-Fi
            ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
            NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
            service = Robolectric.buildService(UnlockService.class, serviceIntent).create().startCommand(0, 1);
            Thread.sleep(500);
            idle();
            Notification n = shadowOf(service.get().getSystemService(NotificationManager.class)).getNotification(600);
            System.out.println("== service notification: " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }

        // Pairing: the camera is allowed and sees a QR code from the computer
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.scan_button).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        CameraFeed.give(qr("{\"id\":\"pc-1\",\"name\":\"Office PC\"}"));
        Activity scanner = start(Class.forName(scan.intent.getComponent().getClassName()), scan.intent, "qr-scan");
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
        Thread.sleep(300);
        idle();
        show(main, "main-paired");

        main.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.bottom_nav)
                .setSelectedItemId(R.id.navigation_debug);
        idle();
        show(main, "debug");
        if (service != null) {
            service.destroy();
        }
    }

    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    private static Activity start(Class<?> cls, Intent intent, String name) throws Exception {
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> c = Robolectric.buildActivity((Class<? extends Activity>) cls, intent);
        Activity a = c.setup().get();
        idle();
        show(a, name);
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity a, String name) throws Exception {
        System.out.println("== screen " + name + " (" + a.getClass().getSimpleName() + ")");
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        dump(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png.getPath());
    }

    private static void dump(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
