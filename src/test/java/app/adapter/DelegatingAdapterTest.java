/*
 * Robolectric tests for DelegatingAdapter, whose constructor overloads each wrap one kind of
 * delegate and whose methods act on it. Every test builds a fresh delegate or host, wraps it in a
 * new adapter, calls one or a few methods and asserts on the return value or on what the delegate
 * recorded. Expected values are written as literals, so each test doubles as a worked example of
 * the adapter's arithmetic and formats.
 */
package app.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import e1.W_2;
import e3.d1_2;
import e3.h0_2;
import java.io.*;
import java.security.GeneralSecurityException;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// No helper or lambda takes or returns a DelegatingAdapter: JUnit loads such types outside the sandbox.
@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterTest {
    /**
     * The Robolectric application, used as the context for the views, layouts and menu built in
     * the tests.
     */
    private final android.content.Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The int constructor picks its delegate by number: 3 the registered quirk instance, 13 a new
     * LinkedHashSet, 27 a CountDownLatch counting from 1, and 0 null here.
     */
    @Test public void constructorKinds() {
        Object quirk = new androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk();
        // Keyed by its own class, so the kind-3 lookup finds this very instance and assertSame can
        // hold.
        A.b_2.a.quirks.put(quirk.getClass(), quirk);
        assertSame(quirk, new DelegatingAdapter(3).delegate);
        assertTrue(new DelegatingAdapter(13).delegate instanceof LinkedHashSet);
        assertEquals(1, ((CountDownLatch) new DelegatingAdapter(27).delegate).getCount());
        assertNull(new DelegatingAdapter(0).delegate); // no small-display quirk loaded
    }

    /**
     * The class argument is checked against km.b: String, put there, passes and yields the manager
     * itself; Void passes too; Integer, absent, throws IllegalArgumentException.
     */
    @Test public void keyManagerCheck() {
        h4.f_2 km = keyManager(0);
        km.b.put(String.class, "");
        assertSame(km, new DelegatingAdapter(km, String.class).delegate);
        new DelegatingAdapter(km, Void.class);
        assertThrows(IllegalArgumentException.class, () -> new DelegatingAdapter(km, Integer.class));
    }

    private static h0_2 host(boolean enabled) {
        h0_2 host = new h0_2();
        host.enabled = enabled;
        return host;
    }

    @Test public void startSession() {
        h0_2 host = host(true);
        d1_2 s = new d1_2(host), off = new d1_2(host(false));
        host.Z.z2.a(true);
        host.Z.J2.l("ref");
        // One call at 1700000123456 ms writes a property and events; the session id is that time
        // in whole seconds, 1700000123, with the remaining 456 ms dropped.
        new DelegatingAdapter(s).startSession(1700000123456L);
        // The first property's fields are the raw milliseconds, the seconds id, the origin "auto"
        // and the name "_sid".
        assertEquals(asList(1700000123456L, 1700000123L, "auto", "_sid"), asList(s.k().properties.get(0)));
        assertEquals(1700000123L, ((Bundle) s.k().events.get(0)[1]).getLong("_sid"));
        // The second event carries the referrer "ref", stored on the host before the call, under
        // "_ffr".
        assertEquals("ref", ((Bundle) s.k().events.get(1)[1]).getString("_ffr"));
        // A host with enabled false records no events for the same call.
        new DelegatingAdapter(off).startSession(5000L);
        assertTrue(off.k().events.isEmpty());
    }

    @Test public void sessionExpiry() {
        h0_2 host = host(true);
        d1_2 s = new d1_2(host);
        // Stores 1 000 000 ms as the reference time that resumeSession compares against.
        host.Z.D2.b(1_000_000L);
        // Only 60 000 ms later is too soon, so nothing is recorded.
        new DelegatingAdapter(s).resumeSession(1_060_000L, false);
        assertTrue(s.k().events.isEmpty());
        // A gap of 31 minutes more records exactly one event, so a resume this far apart counts as
        // expired.
        new DelegatingAdapter(s).resumeSession(1_060_000L + 31 * 60_000L, false);
        assertEquals(1, s.k().events.size());
        d1_2 timedOut = new d1_2(host(true));
        // On a fresh host the timeout check logs the foreground message and records one event.
        new DelegatingAdapter(timedOut).checkForSessionTimeout();
        assertEquals("Detected application was in foreground", timedOut.zzj().A2.m.get(0));
        assertEquals(1, timedOut.k().events.size());
    }

    @Test public void cachedReferrer() {
        h0_2 host = host(false), on = host(true);
        DelegatingAdapter a = new DelegatingAdapter(host);
        Bundle p = new Bundle();
        // A bundle without utm parameters caches nothing, so the referrer is neither present nor
        // stale.
        a.cacheReferrer("", p);
        assertFalse(a.hasCachedReferrer() || a.isCachedReferrerStale());
        p.putString("utm_source", "pc");
        a.cacheReferrer("", p);
        // The cached form is "auto?" followed by the parameters as a query string.
        assertEquals("auto?utm_source=pc", host.Z.K2.k());
        assertTrue(a.hasCachedReferrer() && !a.isCachedReferrerStale());
        // Setting this stored value to 1 makes the same cache count as stale.
        host.Z.L2.b(1L);
        assertTrue(a.isCachedReferrerStale());
        // With enabled true the same bundle is not cached at all.
        new DelegatingAdapter(on).cacheReferrer("x", p);
        assertNull(on.Z.K2.k());
    }

    @Test public void logToMonitor() {
        e3.b0_2 m = new e3.b0_2();
        // Each level lands in its own list of the monitor: 2, 3 and 5 here.
        new DelegatingAdapter(m).logToMonitor(2, "svc", asList("x"), true, true);
        new DelegatingAdapter(m).logToMonitor(3, "remote", asList("x", "y"), false, true);
        // The last flag decides whether the values follow the message after a colon; with false
        // the entry is the bare message "none".
        new DelegatingAdapter(m).logToMonitor(5, "none", asList(), false, false);
        assertEquals(asList("svc: [x]"), m.zzj().Y.m);
        assertEquals(asList("remote: [x, y]"), m.zzj().v2.m);
        assertEquals(asList("none"), m.zzj().y2.m);
    }

    /**
     * Turns a string into its bytes with the platform charset; the tests pass only single-byte
     * characters such as "\0" and "\5".
     */
    private static ByteArrayInputStream in(String bytes) {
        return new ByteArrayInputStream(bytes.getBytes());
    }

    @Test public void readsSendersKey() throws IOException {
        org.bouncycastle.asn1.x9.X9ECParameters curve = ECNamedCurveTable.getByName("secp256r1");
        ECDomainParameters p = new ECDomainParameters(curve);
        ECPoint g = curve.getG();
        // Both the compressed and the uncompressed encodings of the secp256r1 generator parse back
        // to that same point.
        assertEquals(g, ((ECPublicKeyParameters) new DelegatingAdapter(p).readKey(new ByteArrayInputStream(g.getEncoded(true)))).getQ());
        assertEquals(g, ((ECPublicKeyParameters) new DelegatingAdapter(p).readKey(new ByteArrayInputStream(g.getEncoded(false)))).getQ());
        // Empty input fails on the first byte with EOFException; a 0 prefix is rejected as
        // invalid; an unknown prefix 5 is named in hex at the end of the message.
        assertThrows(EOFException.class, () -> new DelegatingAdapter(p).readKey(in("")));
        assertEquals("Sender's public key invalid.", assertThrows(IOException.class, () -> new DelegatingAdapter(p).readKey(in("\0"))).getMessage());
        assertTrue(assertThrows(IOException.class, () -> new DelegatingAdapter(p).readKey(in("\5"))).getMessage().endsWith("0x5"));
        // Prefix 2 announces a compressed point, whose 32-byte coordinate on this curve outruns
        // the two bytes that follow, so reading ends early.
        assertThrows(EOFException.class, () -> new DelegatingAdapter(p).readKey(in("\2\1\2")));
    }

    @Test public void unpackDigits() {
        int[] d = new int[5];
        // Starting at byte 1, each byte yields its high then low four bits into d from index 1:
        // 0xAB gives A and B, 0x3C gives 3 and C; byte 9 and d[0] stay untouched.
        new DelegatingAdapter(new H8.g_2(4)).unpackDigits(new byte[] {9, (byte) 0xAB, 0x3C}, 1, d, 1, 4);
        assertArrayEquals(new int[] {0, 0xA, 0xB, 3, 0xC}, d);
    }

    @Test public void computeChain() {
        DelegatingAdapter a = new DelegatingAdapter(new H8.g_2(4));
        byte[] x = "sixteen byte msg".getBytes(), seed = "seed".getBytes();
        // Zero steps from position 3 return the input unchanged.
        assertArrayEquals(x, a.computeChain(x, 3, 0, seed, new b8.a_2()));
        // A start of 10 with 6 steps yields null instead of a chain value.
        assertNull(a.computeChain(x, 10, 6, seed, new b8.a_2()));
        b8.a_2 address = new b8.a_2();
        byte[] two = a.computeChain(x, 0, 2, seed, address);
        // After two steps from 0, byte 31 of the address holds 1, matching the index of the second
        // step.
        assertEquals(1, address.d[31]);
        // Two steps at once equal one step from 0 followed by one step from 1, so a chain can be
        // resumed midway.
        assertArrayEquals(two, a.computeChain(a.computeChain(x, 0, 1, seed, new b8.a_2()), 1, 1, seed, new b8.a_2()));
    }

    @Test public void toJson() {
        Object v = Collections.singletonMap("b", asList("x", 1, true));
        // A map holding a mixed list serialises compactly, with no spaces.
        assertEquals("{\"b\":[\"x\",1,true]}", new DelegatingAdapter(new P4.d_2()).toJson(v));
        // A plain string becomes a JSON string with its inner quotes escaped.
        assertEquals("\"plain \\\"text\\\"\"", new DelegatingAdapter(new P4.d_2()).toJson("plain \"text\""));
    }

    // the key is the parsed format; an empty format fails to parse
    private static h4.f_2 keyManager(int kind) {
        h4.f_2 km = new h4.f_2("type.example/Key", new W6.C_2() {
            public a_2 g(com.google.crypto.tink.shaded.protobuf.h s) throws B_2 {
                if (s.a.length == 0) throw new B_2("empty");
                return new a_2(s.a);
            }
            public void h(a_2 format) {}
            public Object b(a_2 format) { return format; }
        });
        // newKeyData turns this kind into the key material type: 5 yields REMOTE and 4 SYMMETRIC.
        km.d = kind;
        return km;
    }

    @Test public void newKeyData() throws GeneralSecurityException {
        // The key data carries the type URL, the parsed format bytes 7 and 8 as its value, and the
        // material type.
        n4.N_2 d = new DelegatingAdapter(keyManager(5)).newKeyData(new g_2(new byte[] {7, 8}));
        assertEquals("type.example/Key", d.a);
        assertArrayEquals(new byte[] {7, 8}, d.b.a);
        assertEquals(n4.M_2.REMOTE, d.c);
        assertEquals(n4.M_2.SYMMETRIC, new DelegatingAdapter(keyManager(4)).newKeyData(new g_2(new byte[] {1})).c);
        // An empty format fails to parse, and the B_2 surfaces as the cause of a
        // GeneralSecurityException.
        assertTrue(assertThrows(GeneralSecurityException.class,
                () -> new DelegatingAdapter(keyManager(0)).newKeyData(new g_2(new byte[0]))).getCause() instanceof B_2);
    }

    @Test public void layoutHelpers() {
        FrameLayout parent = new FrameLayout(ctx);
        parent.setPadding(0, 0, 0, 7);
        View child = new View(ctx);
        parent.addView(child);
        e1.J_2 lp = new e1.J_2(10, 30);
        lp.setMargins(0, 2, 0, 3);
        lp.b.set(0, 4, 0, 5);
        child.setLayoutParams(lp);
        child.layout(0, 20, 10, 50);
        e1.I_2 lm = new e1.I_2(parent);
        lm.o = 100;
        DelegatingAdapter a = new DelegatingAdapter(lm);
        // The expectations match these sums: 100 less the bottom padding 7 gives 93; the top 20
        // less margin 2 and the top of lp.b, 4, gives 14; the bottom 50 plus margin 3 and lp.b's
        // bottom 5 gives 58; and one child.
        assertEquals(asList(93, 14, 58, 1), asList(a.e(), a.f(child), a.l(child), a.k()));
        assertSame(child, a.j(0));
    }

    private static e1.E_2 at(int top) {
        e1.E_2 info = new e1.E_2();
        info.b = top;
        return info;
    }

    @Test public void viewAppeared() {
        RecyclerView list = new RecyclerView();
        W_2 fresh = new W_2(new View(ctx)), moved = new W_2(new View(ctx));
        // A holder with no previous position fades in: it starts transparent, is not recyclable
        // meanwhile and is queued in the i list.
        new DelegatingAdapter(list).onViewAppeared(fresh, null, at(5));
        // Moving from top 10 to top 40 starts at translation 10 - 40 = -30, so the view is first
        // drawn where it was.
        new DelegatingAdapter(list).onViewAppeared(moved, at(10), at(40));
        assertTrue(fresh.a.getAlpha() == 0f && !fresh.recyclable);
        assertEquals(asList(fresh), ((e1.i_2) list.a3).i);
        assertEquals(-30f, moved.a.getTranslationY(), 0f);
        assertEquals(2, list.animationRuns);
    }

    @Test public void viewDisappeared() {
        RecyclerView list = new RecyclerView();
        W_2 moved = new W_2(new View(ctx)), removed = new W_2(new View(ctx));
        moved.a.layout(0, 0, 10, 10);
        // The view is laid out at its new top 30 and shifted by -30, so it is still drawn at its
        // old top 0.
        new DelegatingAdapter(list).onViewDisappeared(moved, at(0), at(30));
        assertTrue(moved.a.getTop() == 30 && moved.a.getTranslationY() == -30f);
        removed.removed = true;
        list.d.add(removed);
        // A removed holder is taken out of list.d and queued in the h list instead of being moved.
        new DelegatingAdapter(list).onViewDisappeared(removed, at(0), at(30));
        assertTrue(list.d.isEmpty());
        assertEquals(asList(removed), ((e1.i_2) list.a3).h);
    }

    @Test public void swipe() {
        SwipeDismissBehavior<View> b = new SwipeDismissBehavior<>();
        View view = new View(ctx);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(40, 10);
        view.setLayoutParams(lp);
        view.layout(0, 0, 40, 10);
        List<View> dismissed = new ArrayList<>();
        b.listener = dismissed::add;
        // Without the behavior set on the view's layout params, perform does nothing and returns
        // false.
        assertFalse(new DelegatingAdapter(b).perform(view, null));
        lp.setBehavior(b);
        // With it, the 40-pixel-wide view is moved right by its width and made transparent, and
        // the listener hears of the dismissal.
        assertTrue(new DelegatingAdapter(b).perform(view, null));
        assertTrue(view.getLeft() == 40 && view.getAlpha() == 0f);
        b.d = 1;
        // With b.d set to 1 the same call leaves the left edge at 0, and the listener is told
        // again.
        new DelegatingAdapter(b).perform(view, null);
        assertEquals(0, view.getLeft());
        assertEquals(asList(view, view), dismissed);
    }

    @Test public void menuCallbacks() {
        Window w = Robolectric.buildActivity(android.app.Activity.class).create().get().getWindow();
        int[] feature = {0};
        w.setCallback(new androidx.appcompat.view.WindowCallbackWrapper(w.getCallback()) {
            // Records the feature id and returns true for any positive id, which onOpenSubMenu
            // passes back.
            @Override public boolean onMenuOpened(int id, Menu menu) { return (feature[0] = id) > 0; }
        });
        j.x_2 delegate = new j.x_2(w);
        MenuBuilder menu = new MenuBuilder(ctx);
        assertTrue(new DelegatingAdapter(delegate).onOpenSubMenu(menu));
        // The submenu opened through the delegate reaches the window callback under feature id
        // 108.
        assertEquals(108, feature[0]);
        new DelegatingAdapter(delegate).onCloseMenu(menu, true);
        // Closing hands the menu to the delegate, which keeps it.
        assertSame(menu, delegate.closed);
    }

    @Test public void completer() throws Exception {
        J.d_2 chain = new J.d_2();
        // getFuture calls the adapter as its resolver, whose returned tag "FutureChain[...]"
        // appears in the future's toString.
        Future<Object> first = CallbackToFutureAdapter.getFuture(new DelegatingAdapter(chain));
        assertTrue(first.toString().contains("FutureChain["));
        // Setting the chain's result completes the first future with it.
        chain.d.set("done");
        assertEquals("done", first.get());
        Future<Object> second = CallbackToFutureAdapter.getFuture(new DelegatingAdapter(chain));
        // A second attach to the same chain fails, and getFuture reports the IllegalStateException
        // through the future.
        assertTrue(assertThrows(ExecutionException.class, second::get).getCause() instanceof IllegalStateException);
    }

    @Test public void latchesAndHolders() {
        DelegatingAdapter latch = new DelegatingAdapter(new CountDownLatch(3));
        // Success, cancel and failure each count the latch down once, taking it from 3 to 0.
        latch.onSuccess(null); latch.onCanceled(); latch.onFailure(null);
        assertEquals(0, ((CountDownLatch) latch.delegate).getCount());
        AtomicReference<Object> ref = new AtomicReference<>();
        // The adapter stores a value in the reference when b is called.
        new DelegatingAdapter(ref).b(new V2.h());
        assertNotNull(ref.get());
        List<Object> got = new ArrayList<>();
        // The lambda collects what n passes, so "v" comes through unchanged.
        new DelegatingAdapter((x0.a_2) got::add).n("v");
        assertEquals(asList("v"), got);
        N0.D_2 node = new N0.D_2();
        new DelegatingAdapter(node).requestUpdate();
        // One update request reaches the node's counter once.
        assertEquals(1, node.x.requests);
        MutableStateFlow<Object> flow = StateFlowKt.MutableStateFlow(null);
        ArrayList<Object> items = new ArrayList<>();
        new DelegatingAdapter(flow).postEvent(new L1.e_2(), items);
        // postEvent wraps the list in a new flow value and keeps the same list instance; a null
        // event throws NullPointerException.
        assertSame(items, ((L1.i_2) flow.getValue()).b);
        assertThrows(NullPointerException.class, () -> new DelegatingAdapter(flow).postEvent(null, items));
        // The no-argument adapter logs one error under the "ObserverToConsumerAdapter" tag.
        new DelegatingAdapter().onError(new IllegalStateException());
        assertEquals(1, ShadowLog.getLogsForTag("ObserverToConsumerAdapter").size());
    }

    @Test public void provider() {
        V3.j_2 v = new V3.j_2();
        // zza_3 returns what the supplier gives and throws NullPointerException when it gives
        // null.
        assertSame(v, new DelegatingAdapter((W3.d_2) () -> v).zza_3());
        assertThrows(NullPointerException.class, () -> new DelegatingAdapter((W3.d_2) () -> null).zza_3());
    }

    @Test public void accept() throws Exception {
        List<Object> seen = new ArrayList<>();
        Binder binder = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("svc");
                // Records the transaction code, the flags, then an int and a string read after the
                // interface token "svc".
                return seen.addAll(asList(code, flags, data.readInt(), data.readString()));
            }
        };
        TaskCompletionSource<Object> done = new TaskCompletionSource<>();
        new DelegatingAdapter(new com.google.android.gms.common.internal.r_2("t"))
                .accept(new H2.d_2(new H2.a_2(binder, "svc")), done);
        // The transaction arrives with code 1, flags 1, the int 1 and the name "t"; done is
        // completed afterwards.
        assertEquals(asList(1, 1, 1, "t"), seen);
        assertTrue(done.getTask().isComplete());
    }

    @Test public void settingsTask() {
        // With no nested owner, then completes at once.
        assertTrue(new DelegatingAdapter(new A4.o_2()).then(null).isComplete());
        A4.o_2 owner = new A4.o_2();
        owner.e = new A4.q_2();
        Task task = new DelegatingAdapter(owner).then(new I4.b_2());
        // Setting r's result leaves the task open; it completes only once e's result, "sent", is
        // set.
        owner.e.r.setResult(null);
        assertFalse(task.isComplete());
        owner.e.e.setResult("sent");
        assertTrue(task.isComplete());
    }
}
