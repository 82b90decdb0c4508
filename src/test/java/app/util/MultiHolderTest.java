/*
 * Robolectric tests for MultiHolder, whose role is chosen by its constructor: an int type alone,
 * or a wrapped object plus an int. Each test builds the wrapped object, calls the method of that
 * role, and asserts on the returned value or on the wrapped object's changed state. The tests
 * cover JCA factories, a byte buffer, caches, keysets, camera frames, window insets, futures,
 * dialogs, analytics and activity results. They share only the application and the analytics core.
 */
package app.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import actions.TaggedAction;
import ads.AdRequestBuilder;
import analytics.*;
import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.os.*;
import android.util.Size;
import android.view.*;
import android.widget.FrameLayout;
import androidx.activity.result.ActivityResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import cache.CacheKey;
import camera.*;
import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import errors.*;
import fallback.FallbackClient;
import fragments.*;
import futures.CombinedFuture;
import imaging.*;
import info.FrameMetadata;
import inject.InstanceHolder;
import insets.WindowInsetsWrapper;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import keys.*;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import meta.FrameInfo;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import providers.*;
import requests.*;
import serial.Descriptor;
import storage.EventStoreHelper;
import store.DataHolderImpl;
import streams.DataStream;
import ui.WindowDelegate;

// MultiHolder's roles, grouped, each run on inputs built from the stand-ins.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MultiHolderTest {
  private final Application ctx = RuntimeEnvironment.getApplication();
  /**
   * Analytics core shared by the event recorder and service host tests.
   */
  private final AnalyticsCore core = new AnalyticsCore(ctx, new AnalyticsLog());

  // default type: JCA factories

  @Test
  public void factoriesComeFromBouncyCastle() throws Exception {
    MultiHolder h = new MultiHolder(0);
    Object[] made = {h.getCertificateFactory("X.509"), h.getCipher("AES/GCM/NoPadding"),
        h.getAlgorithmParameters("GCM"), h.getSecretKeyFactory("PBKDF2WithHmacSHA256"),
        h.getKeyFactory("EC"), h.createSignature("SHA256withECDSA"), h.getMac("HmacSHA256"),
        h.getMessageDigest("SHA-256"), h.getSecureRandom()};
    for (Object o : made) {
      // getProvider is called by reflection because the factory classes share no common type for
      // it; each factory must come from the "BC" provider.
      assertEquals("BC", ((Provider) o.getClass().getMethod("getProvider").invoke(o)).getName());
    }
  }

  // type 9: address buffer

  @Test
  public void addressBufferWritesBigEndianAndClearsTail() {
    MultiHolder a = new MultiHolder(9);
    // Writes the int 1 at offset 0; offsets 4 to 7 stay zero.
    a.writeIntAt0(1);
    a.writeLongAt8(0x0102030405060708L);
    a.writeIntAt20(5);
    a.writeIntAt24(6);
    a.writeIntAt28(7);
    // The copy keeps 5 at offset 20 after the original is cleared, so it holds its own bytes.
    MultiHolder copy = new MultiHolder(a);
    // clearTail(3) writes 3 at offset 16 and zeroes offsets 20 to 31, where 5, 6 and 7 had been,
    // leaving a 32-byte buffer.
    a.clearTail(3);
    assertArrayEquals(Hex.decode("00000001" + "00000000" + "0102030405060708" + "00000003"
        + "000000000000000000000000"), (byte[]) a.payload);
    assertEquals(0, a.readIntAt20());
    assertEquals(5, copy.readIntAt20());
  }

  // type 7, type 21, resolve()

  @Test
  public void cachedValueIsLookedUpByDescriptorThenKey() {
    // The type 7 payload maps each descriptor to an inner map from key to value.
    MultiHolder h = new MultiHolder(7);
    Descriptor d = new Descriptor() {};
    CacheKey k = new CacheKey() {};
    ((Map<Object, Object>) h.payload).put(d, Collections.singletonMap(k, "v"));
    assertEquals("v", h.getCachedValue(d, k));
    assertNull(h.getCachedValue(d, new CacheKey() {}));
    assertNull(h.getCachedValue(new Descriptor() {}, k));
    // A null descriptor throws instead of returning null.
    assertThrows(NullPointerException.class, () -> h.getCachedValue(null, k));
  }

  @Test
  public void testBundleKeepsDeviceIdUnlessLiveAdsAsked() {
    MultiHolder h = new MultiHolder(21);
    AdRequestBuilder b = (AdRequestBuilder) h.payload;
    Bundle plain = new Bundle();
    // The bundle is stored under the AdMob adapter class name, and one device id is added.
    h.storeTestBundle(plain);
    assertSame(plain, b.extras.getBundle(AdMobAdapter.class.getName()));
    assertEquals(1, b.deviceIds.size());
    Bundle live = new Bundle();
    // The _emulatorLiveAds flag empties the device id list.
    live.putBoolean("_emulatorLiveAds", true);
    h.storeTestBundle(live);
    assertTrue(b.deviceIds.isEmpty());
  }

  @Test
  public void resolveWrapsNextLinkOrAsksProvider() {
    Link link = new Link();
    link.next = new Link();
    // Type 17 wraps the link's next link, type 18 asks the provider, and type 18 with no provider
    // throws IllegalStateException.
    assertSame(link.next, ((LinkValue) new MultiHolder(link, 17).resolve()).link);
    assertEquals("x", new MultiHolder((ValueProvider) () -> "x", 18).resolve());
    assertThrows(IllegalStateException.class, () -> new MultiHolder(18, false).resolve());
  }

  // keyset

  @Test
  public void keysetCreatesFreshKeysAndRefusesEmptySnapshot() throws Exception {
    KeyEntry old = new KeyEntry();
    old.id = 5;
    // A keyset whose only key has id 5.
    MultiHolder h = new MultiHolder(new KeysetEditor(new KeySet(new ArrayList<>(List.of(old)))), 0);
    KeyEntry k = h.createKey(new KeySpec(PrefixType.UNKNOWN_PREFIX, 16));
    // An UNKNOWN_PREFIX spec yields a TINK key, while RAW stays RAW; the key is enabled and gets a
    // positive id other than 5.
    assertEquals(PrefixType.TINK, k.prefixType);
    assertTrue(k.enabled && k.id > 0 && k.id != 5);
    assertEquals(PrefixType.RAW, h.createKey(new KeySpec(PrefixType.RAW, 16)).prefixType);
    assertTrue(h.containsKeyId(5));
    // The new id is absent, and the snapshot still holds one key, so createKey does not add to the
    // keyset.
    assertFalse(h.containsKeyId(k.id));
    TaggedAction snap = h.snapshotKeyset();
    assertEquals(1, ((KeySet) snap.target).size());
    MultiHolder empty = new MultiHolder(new KeysetEditor(new KeySet(new ArrayList<>())), 0);
    // Taking a snapshot of an empty keyset throws GeneralSecurityException.
    assertThrows(GeneralSecurityException.class, empty::snapshotKeyset);
  }

  // frame reader, event source, wrapFrame

  private static Frame frame(int w, long ts) {
    // A square frame of side w whose metadata holds timestamp ts.
    return new WrappedFrame(null, new Size(w, w), new FrameInfo(new FrameMetadata(null, Tags.EMPTY, ts)));
  }

  @Test
  public void frameReaderHandsOnSizesFramesAndListener() {
    Surface s = new Surface(new SurfaceTexture(0));
    FrameReader r = new FrameReader(640, 480, 35, 4, s);
    MultiHolder h = new MultiHolder(r, 0);
    assertSame(s, h.getSurface());
    assertEquals(Arrays.asList(640, 480, 35, 4),
        Arrays.asList(h.getWidth(), h.getHeight(), h.getStatus(), h.getLensFacing()));
    r.frames.addAll(Arrays.asList(frame(1, 10), frame(2, 20), frame(3, 30)));
    // getCameraInfo takes the oldest frame, 10. getCameraConfig then takes the newest, 30, and
    // discards 20, so the next call returns null.
    assertEquals(10, h.getCameraInfo().getInfo().getTimestamp());
    assertEquals(30, h.getCameraConfig().getInfo().getTimestamp());
    assertNull(h.getCameraConfig());
    FrameListener cb = new FrameListener() {};
    // The callback is wrapped in the reader's listener; reset() clears that listener, and close()
    // closes the reader.
    h.addListener(cb, Runnable::run);
    assertSame(cb, r.listener.callback);
    h.reset();
    assertNull(r.listener);
    h.close();
    assertTrue(r.closed);
    s.release();
    boolean[] closed = {false};
    // onFailure closes the wrapped frame handle.
    new MultiHolder((FrameHandle) () -> closed[0] = true, 0).onFailure(new Exception());
    assertTrue(closed[0]);
    EventSource src = new EventSource() {};
    assertSame(src, new MultiHolder(src, 0).getEventSource());
  }

  // insets, data store, future, dialog, flow, XML

  @Test
  public void insetsMoveTopIntoGuardWhileActionModeShows() {
    ActivityController<Activity> ac = Robolectric.buildActivity(Activity.class).create();
    Activity act = ac.get();
    // Without this, the window would consume the insets before they reach the delegate.
    act.getWindow().setDecorFitsSystemWindows(false);
    // The window's content frame fits system windows optionally, like AppCompat's sub-decor.
    ViewGroup decor = act.findViewById(android.R.id.content);
    View mode = new View(act);
    decor.addView(mode, new FrameLayout.LayoutParams(-1, 10));
    // A guard already shown: the pass resizes it (a new one would first be coloured from app res).
    View guard = new View(act);
    decor.addView(guard, new FrameLayout.LayoutParams(-1, 0));
    ac.start().resume().visible();
    WindowDelegate d = new WindowDelegate();
    d.context = act;
    d.subDecor = decor;
    d.actionModeView = mode;
    d.statusGuard = guard;
    MultiHolder h = new MultiHolder(d, 0);
    WindowInsetsWrapper in = new WindowInsetsWrapper(new WindowInsetsCompat.Builder()
        .setSystemWindowInsets(Insets.of(0, 63, 0, 126)).build());
    View target = new View(act);
    WindowInsetsWrapper out = h.applyWindowInsets(target, in);
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mode.getLayoutParams();
    // While the action mode view is visible, the top inset becomes its top margin and the guard's
    // height; the returned insets keep the bottom but drop the top.
    assertEquals(63, lp.topMargin);
    assertEquals(View.VISIBLE, guard.getVisibility());
    assertEquals(63, guard.getLayoutParams().height);
    assertEquals(Arrays.asList(0, 126), Arrays.asList(out.getTop(), out.getBottom()));
    // With the action mode hidden, the same insets object comes back unchanged, the margin returns
    // to 0 and the guard is hidden.
    mode.setVisibility(View.GONE);
    assertSame(in, h.applyWindowInsets(target, in));
    assertEquals(0, lp.topMargin);
    assertEquals(View.GONE, guard.getVisibility());
  }

  @Test
  public void dataStoreTransformsCurrentValue() {
    DataStream s = new DataStream();
    s.value = 2;
    MultiHolder h = new MultiHolder(new DataHolderImpl(s), 0);
    // Applies the function to the current value 2, returns 5 and stores it back into the stream.
    assertEquals(5, h.runWithContext((v, c) -> (Integer) v + 3, null));
    assertSame(s, h.getData());
    assertEquals(5, s.value);
  }

  @Test
  public void futureCompleterIsSetOnce() throws Exception {
    CombinedFuture f = new CombinedFuture();
    MultiHolder h = new MultiHolder(f, 0);
    // getFuture passes a completer to h; the future's description includes the "ListFuture[h]" tag
    // that h supplies.
    Future<Object> first = CallbackToFutureAdapter.getFuture(h);
    assertTrue(first.toString().contains("ListFuture[" + h + "]"));
    f.completer.set("done");
    assertEquals("done", first.get());
    Future<Object> second = CallbackToFutureAdapter.getFuture(h);
    // The completer can be set only once, so a second attach fails the future with
    // IllegalStateException.
    assertTrue(assertThrows(ExecutionException.class, second::get).getCause() instanceof IllegalStateException);
  }

  @Test
  public void dialogTakesViewOnceAndRefusesParentedView() {
    DialogScreen s = new DialogScreen();
    s.showsDialog = true;
    s.view = new View(ctx);
    s.dialog = new Dialog(Robolectric.setupActivity(Activity.class));
    MultiHolder h = new MultiHolder(s, 0);
    // The first change puts the view into the dialog; a second change finds the view already
    // parented and throws.
    h.onChanged(new Object());
    assertNotNull(s.view.getParent());
    assertThrows(IllegalStateException.class, () -> h.onChanged(new Object()));
  }

  @Test
  public void requestIsEmittedWithParams() {
    MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);
    MultiHolder h = new MultiHolder(flow, 0);
    Query q = new Query() {};
    List<String> params = Arrays.asList("a");
    // Publishes a QueryUpdate that holds the same query and params objects; a null query throws.
    h.submitRequest(q, params);
    QueryUpdate u = (QueryUpdate) flow.getValue();
    assertSame(q, u.request);
    assertSame(params, u.params);
    assertThrows(NullPointerException.class, () -> h.submitRequest(null, params));
  }

  @Test
  public void splitInstallErrorsElementIsWritten() throws Exception {
    List<Object> seen = new ArrayList<>();
    XmlOutput out = (name, body) -> seen.addAll(Arrays.asList(name, body.target, body.kind));
    new MultiHolder(out, 0).writeSplitInstallErrors();
    // Writes an element named split-install-errors whose body points back to out with kind 17.
    assertEquals(Arrays.asList("split-install-errors", out, 17), seen);
  }

  // analytics, Play Store check, event store

  @Test
  public void errorEventsAreRecordedOnlyWithoutAppId() {
    EventRecorder rec = new EventRecorder(core);
    MultiHolder h = new MultiHolder(rec, 25);
    Bundle p = new Bundle();
    // With no app id, the event is recorded as "_err" from origin "auto"; with an app id, the call
    // throws.
    h.logEvent(null, "e", p);
    assertEquals(Arrays.asList("auto", "_err", p, true, true), rec.events.get(0).subList(0, 5));
    assertThrows(IllegalStateException.class, () -> h.logEvent("app", "e", p));
  }

  @Test
  public void hostLogsMissingAppIdAndPostsTheRest() {
    MultiHolder h = new MultiHolder(new ServiceHost(core, new Handler(Looper.getMainLooper())), 0);
    // An empty app id only logs a message naming the event; a real one posts work to the handler.
    h.logEvent("", "ev", new Bundle());
    assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("ev"));
    h.logEvent("app", "ev", new Bundle());
    assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
    // Drains the posted work so it does not run during a later test.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void playStoreNeedsVersion80837300() {
    MultiHolder h = new MultiHolder(new ServiceHost(core, null));
    // With no Play Store package installed the check fails; versionCode 80837300 passes and
    // 80837299 does not, so the bound is inclusive.
    assertFalse(h.isPlayStoreCompatible());
    PackageInfo store = new PackageInfo();
    store.packageName = "com.android.vending";
    store.versionCode = 80837300;
    shadowOf(ctx.getPackageManager()).installPackage(store);
    assertTrue(h.isPlayStoreCompatible());
    store.versionCode = 80837299;
    shadowOf(ctx.getPackageManager()).installPackage(store);
    assertFalse(h.isPlayStoreCompatible());
  }

  @Test
  public void eventStoreOpensTheTransportDatabase() {
    // get() builds a helper for the transport events database.
    EventStoreHelper helper = (EventStoreHelper) new MultiHolder(new InstanceHolder(ctx), 0).get();
    assertEquals("com.google.android.datatransport.events", helper.getDatabaseName());
  }

  // onComplete, onActivityResult, then

  @Test
  public void completeCountsDownOrShowsLicenceList() {
    CountDownLatch latch = new CountDownLatch(1);
    // Type 3 counts the latch down, whatever the task argument.
    new MultiHolder(latch, 3).onComplete(null);
    assertEquals(0, latch.getCount());
    OssLicensesMenuActivity act = Robolectric.setupActivity(OssLicensesMenuActivity.class);
    // Even a failed task gets the licence list shown: P2.b is set to the package name and N2
    // becomes M2's adapter.
    new MultiHolder(act, 0).onComplete(Tasks.forException(new Exception()));
    assertEquals(act.getPackageName(), act.P2.b);
    assertSame(act.N2, act.M2.getAdapter());
  }

  @Test
  public void billingResultIsSentOnAndActivityFinishes() {
    ProxyBillingActivityV2 act = Robolectric.setupActivity(ProxyBillingActivityV2.class);
    int[] got = {0};
    act.I2 = new ResultReceiver(null) {
      @Override
      protected void onReceiveResult(int code, Bundle data) { got[0] = code; }
    };
    // Type 13 forwards RESPONSE_CODE 1 to the receiver, finishes the activity and logs once.
    new MultiHolder(act, 13).onActivityResult(new ActivityResult(-1, new Intent().putExtra("RESPONSE_CODE", 1)));
    assertEquals(1, got[0]);
    assertTrue(act.isFinishing());
    assertEquals(1, ShadowLog.getLogsForTag("ProxyBillingActivityV2").size());
  }

  @Test
  public void fragmentResultGoesToFirstLaunchOnly() {
    ScreenManager m = new ScreenManager();
    List<Integer> got = new ArrayList<>();
    m.store.byWho.put("f1", (req, res, data) -> got.addAll(Arrays.asList(req, res)));
    m.pendingLaunches.add(new LaunchRecord("f1", 42));
    // The second launch's id has no entry in the store.
    m.pendingLaunches.add(new LaunchRecord("gone", 7));
    MultiHolder h = new MultiHolder(m, 0);
    for (int i = 0; i < 3; i++) {
      h.onActivityResult(new ActivityResult(-1, null));
    }
    // Only the first launch gets a result, as request 42 with code -1; the unknown launch and the
    // call with no launch left both deliver nothing and do not throw.
    assertEquals(Arrays.asList(42, -1), got);
  }

  private static Task failed(int code) {
    return Tasks.forException(new ApiFailure(new ApiStatus(code)));
  }

  @Test
  public void thenMapsAppSetIdErrorCodes() {
    Object fallback = new Object();
    MultiHolder h = new MultiHolder(new IdClient((FallbackClient) () -> fallback), 0);
    // Code 43002 gives the fallback client's value, 43000 an internal error, and 15 a timeout; any
    // other failure, and a cancelled task, is returned unchanged.
    assertSame(fallback, h.then(failed(43002)));
    assertTrue(((Task) h.then(failed(43000))).getException().getMessage().contains("internal error"));
    assertTrue(((Task) h.then(failed(15))).getException().getMessage().contains("timed out"));
    Task other = failed(8);
    assertSame(other, h.then(other));
    Task canceled = Tasks.forCanceled();
    assertSame(canceled, h.then(canceled));
  }
}
