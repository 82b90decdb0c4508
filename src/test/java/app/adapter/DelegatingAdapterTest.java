package app.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import androidx.appcompat.view.WindowCallbackWrapper;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.shaded.protobuf.B_2;
import com.google.crypto.tink.shaded.protobuf.a_2;
import com.google.crypto.tink.shaded.protobuf.g_2;
import e1.E_2;
import e1.W_2;
import e3.d1_2;
import e3.h0_2;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import n4.M_2;
import n4.N_2;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DelegatingAdapterTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    // --- constructors

    @Test
    public void constructorKinds() {
        ExtraCroppingQuirk quirk = new ExtraCroppingQuirk();
        A.b_2.a.quirks.put(ExtraCroppingQuirk.class, quirk);
        assertSame(quirk, new DelegatingAdapter(3).delegate);
        assertTrue(new DelegatingAdapter(13).delegate instanceof LinkedHashSet);
        assertEquals(1, ((CountDownLatch) new DelegatingAdapter(27).delegate).getCount());
        assertNull(new DelegatingAdapter(0).delegate); // no small-display quirk loaded
    }

    @Test
    public void keyManagerRejectsUnlistedPrimitive() {
        h4.f_2 manager = keyManager(0, null);
        manager.b.put(String.class, "");
        assertSame(manager, new DelegatingAdapter(manager, String.class).delegate);
        assertSame(manager, new DelegatingAdapter(manager, Void.class).delegate);
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> new DelegatingAdapter(manager, Integer.class));
        assertTrue(e.getMessage().endsWith(" does not support primitive class java.lang.Integer"));
    }

    // --- analytics session

    private static h0_2 host(boolean enabled) {
        h0_2 host = new h0_2();
        host.enabled = enabled;
        return host;
    }

    @Test
    public void startSessionLogsIdAndReferrer() {
        h0_2 host = host(true);
        d1_2 sessions = new d1_2(host);
        host.Z.z2.a(true);
        host.Z.J2.l("ref");
        new DelegatingAdapter(sessions).startSession(1700000123456L);
        assertEquals(1700000123L, host.Z.E2.a());
        assertFalse(host.Z.z2.b());
        assertEquals(Arrays.asList(1700000123456L, 1700000123L, "auto", "_sid"),
                Arrays.asList(sessions.k().properties.get(0)));
        Object[] start = sessions.k().events.get(0);
        assertEquals("_s", start[3]);
        assertEquals(1700000123L, ((Bundle) start[1]).getLong("_sid"));
        assertEquals("ref", ((Bundle) sessions.k().events.get(1)[1]).getString("_ffr"));

        d1_2 plain = new d1_2(host(true));
        new DelegatingAdapter(plain).startSession(5000L);
        assertEquals(1, plain.k().events.size());
        d1_2 disabled = new d1_2(host(false));
        new DelegatingAdapter(disabled).startSession(5000L);
        assertTrue(disabled.k().events.isEmpty());
    }

    @Test
    public void resumeSessionStartsOnlyAfterExpiry() {
        h0_2 host = host(true);
        d1_2 sessions = new d1_2(host);
        DelegatingAdapter adapter = new DelegatingAdapter(sessions);
        host.Z.D2.b(1_000_000L);
        adapter.resumeSession(1_060_000L, false);
        assertTrue(sessions.k().events.isEmpty());
        assertEquals(1_060_000L, host.Z.D2.a());
        adapter.resumeSession(1_060_000L + 31 * 60_000L, false);
        assertEquals(1, sessions.k().events.size());
    }

    @Test
    public void sessionTimeoutMarksPendingAndStartsInForeground() {
        h0_2 host = host(true);
        d1_2 sessions = new d1_2(host);
        new DelegatingAdapter(sessions).checkForSessionTimeout();
        assertEquals("Detected application was in foreground", sessions.zzj().A2.m.get(0));
        assertEquals(1, sessions.k().events.size());
        assertFalse(host.Z.z2.b());
    }

    @Test
    public void cacheReferrerWhileDisabled() {
        h0_2 host = host(false);
        DelegatingAdapter adapter = new DelegatingAdapter(host);
        adapter.cacheReferrer("", new Bundle());
        assertFalse(adapter.hasCachedReferrer());
        assertFalse(adapter.isCachedReferrerStale());
        Bundle params = new Bundle();
        params.putString("utm_source", "pc");
        adapter.cacheReferrer("", params);
        assertEquals("auto?utm_source=pc", host.Z.K2.k());
        assertTrue(adapter.hasCachedReferrer());
        assertFalse(adapter.isCachedReferrerStale());
        host.Z.L2.b(1L);
        assertTrue(adapter.isCachedReferrerStale());

        h0_2 enabled = host(true);
        new DelegatingAdapter(enabled).cacheReferrer("x", params);
        assertNull(enabled.Z.K2.k());
    }

    @Test
    public void logToMonitorPicksChannelAndArguments() {
        e3.b0_2 monitor = new e3.b0_2();
        DelegatingAdapter adapter = new DelegatingAdapter(monitor);
        adapter.logToMonitor(2, "svc", Arrays.asList("x"), true, true);
        adapter.logToMonitor(3, "remote", Arrays.asList("x", "y"), false, true);
        adapter.logToMonitor(2, "three", Arrays.asList(1, 2, 3), false, false);
        adapter.logToMonitor(5, "none", Arrays.asList(), false, false);
        assertEquals(Arrays.asList("svc: [x]"), monitor.zzj().Y.m);
        assertEquals(Arrays.asList("remote: [x, y]"), monitor.zzj().v2.m);
        assertEquals(Arrays.asList("three: [1, 2, 3]"), monitor.zzj().Z.m);
        assertEquals(Arrays.asList("none"), monitor.zzj().y2.m);
    }

    // --- sender's public key

    // No helper or lambda here takes or returns a DelegatingAdapter: JUnit loads those signature types
    // outside the sandbox, where its stand-in in BouncyCastle's signed package clashes with Robolectric.
    private static X9ECParameters p256() {
        return ECNamedCurveTable.getByName("secp256r1");
    }

    private static ByteArrayInputStream in(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        return new ByteArrayInputStream(b);
    }

    @Test
    public void readsCompressedAndUncompressedKeys() throws IOException {
        DelegatingAdapter keyReader = new DelegatingAdapter(new B7.r_2(new h8.h(p256().getCurve())));
        ECPoint g = p256().getG();
        ECPoint compressed = ((B7.x_2) keyReader.h(new ByteArrayInputStream(g.getEncoded(true)))).a;
        ECPoint uncompressed = ((B7.x_2) keyReader.h(new ByteArrayInputStream(g.getEncoded(false)))).a;
        assertEquals(g, compressed);
        assertEquals(compressed, uncompressed);
    }

    @Test
    public void rejectsBadKeyStreams() {
        B7.r_2 params = new B7.r_2(new h8.h(p256().getCurve()));
        assertThrows(EOFException.class, () -> new DelegatingAdapter(params).h(in()));
        assertEquals("Sender's public key invalid.", assertThrows(IOException.class, () -> new DelegatingAdapter(params).h(in(0))).getMessage());
        assertEquals("Sender's public key has invalid point encoding 0x5",
                assertThrows(IOException.class, () -> new DelegatingAdapter(params).h(in(5))).getMessage());
        assertThrows(EOFException.class, () -> new DelegatingAdapter(params).h(in(2, 1, 2)));
    }

    // --- digits, hash chain, JSON, key data

    @Test
    public void unpackDigitsHighNibbleFirst() {
        int[] digits = new int[5];
        new DelegatingAdapter(new H8.g_2(4)).unpackDigits(new byte[] {9, (byte) 0xAB, 0x3C}, 1, digits, 1, 4);
        assertArrayEquals(new int[] {0, 0xA, 0xB, 3, 0xC}, digits);
    }

    @Test
    public void computeChainSteps() {
        DelegatingAdapter adapter = new DelegatingAdapter(new H8.g_2(4));
        byte[] x = "sixteen byte msg".getBytes();
        byte[] seed = "seed".getBytes();
        byte[] same = adapter.computeChain(x, 3, 0, seed, new b8.a_2());
        assertArrayEquals(x, same);
        assertNotSame(x, same);
        assertNull(adapter.computeChain(x, 10, 6, seed, new b8.a_2()));
        b8.a_2 address = new b8.a_2();
        byte[] two = adapter.computeChain(x, 0, 2, seed, address);
        assertEquals(1, address.d[31]);
        byte[] one = adapter.computeChain(x, 0, 1, seed, new b8.a_2());
        assertFalse(Arrays.equals(x, one));
        assertArrayEquals(two, adapter.computeChain(one, 1, 1, seed, new b8.a_2()));
    }

    @Test
    public void toJsonWritesValue() {
        Map<String, Object> value = new LinkedHashMap<>();
        value.put("a", 1);
        value.put("b", Arrays.asList("x", true));
        assertEquals("{\"a\":1,\"b\":[\"x\",true]}", new DelegatingAdapter(new P4.d_2()).toJson(value));
    }

    // the key is the format's bytes; an empty format fails to parse
    private static h4.f_2 keyManager(int kind, a_2 key) {
        h4.f_2 manager = new h4.f_2("type.example/Key", new W6.C_2() {
            public a_2 g(com.google.crypto.tink.shaded.protobuf.h serialized) throws B_2 {
                if (serialized.a.length == 0) {
                    throw new B_2("empty");
                }
                return new a_2(serialized.a);
            }

            public void h(a_2 format) {}

            public Object b(a_2 format) {
                return key != null ? key : format;
            }
        });
        manager.d = kind;
        return manager;
    }

    @Test
    public void newKeyDataTagsKey() throws GeneralSecurityException {
        N_2 data = new DelegatingAdapter(keyManager(5, null)).newKeyData(new g_2(new byte[] {7, 8}));
        assertEquals("type.example/Key", data.a);
        assertArrayEquals(new byte[] {7, 8}, data.b.a);
        assertEquals(M_2.REMOTE, data.c);
        assertEquals(M_2.SYMMETRIC, new DelegatingAdapter(keyManager(4, null)).newKeyData(new g_2(new byte[] {1})).c);
    }

    @Test
    public void newKeyDataErrors() {
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class,
                () -> new DelegatingAdapter(keyManager(0, null)).newKeyData(new g_2(new byte[0])));
        assertTrue(e.getCause() instanceof B_2);
        a_2 misSized = new a_2(new byte[2]) {
            public int a() {
                return 3;
            }
        };
        assertThrows(IllegalStateException.class,
                () -> new DelegatingAdapter(keyManager(0, misSized)).newKeyData(new g_2(new byte[] {1})));
    }

    // --- layout helpers, list animations, swipe

    @Test
    public void layoutHelpers() {
        FrameLayout parent = new FrameLayout(ctx);
        parent.setPadding(0, 0, 0, 7);
        View child = new View(ctx);
        parent.addView(child);
        e1.J_2 params = new e1.J_2(10, 30);
        params.topMargin = 2;
        params.bottomMargin = 3;
        params.b.set(0, 4, 0, 5);
        child.setLayoutParams(params);
        child.layout(0, 20, 10, 50);
        e1.I_2 manager = new e1.I_2(parent);
        manager.o = 100;
        DelegatingAdapter adapter = new DelegatingAdapter(manager);
        assertEquals(93, adapter.e());
        assertEquals(14, adapter.f(child));
        assertEquals(58, adapter.l(child));
        assertSame(child, adapter.j(0));
        assertEquals(1, adapter.k());
    }

    private static E_2 at(int left, int top) {
        E_2 info = new E_2();
        info.a = left;
        info.b = top;
        return info;
    }

    @Test
    public void viewAppearedFadesInOrMoves() {
        RecyclerView list = new RecyclerView();
        e1.i_2 animator = (e1.i_2) list.a3;
        DelegatingAdapter adapter = new DelegatingAdapter(list);
        W_2 fresh = new W_2(new View(ctx));
        adapter.onViewAppeared(fresh, null, at(5, 5));
        assertEquals(0f, fresh.a.getAlpha(), 0f);
        assertTrue(animator.i.contains(fresh));
        assertFalse(fresh.recyclable);
        W_2 moved = new W_2(new View(ctx));
        adapter.onViewAppeared(moved, at(0, 10), at(0, 40));
        assertEquals(-30f, moved.a.getTranslationY(), 0f);
        assertFalse(animator.i.contains(moved));
        assertEquals(2, list.animationRuns);
    }

    @Test
    public void viewDisappearedMovesOrRemoves() {
        RecyclerView list = new RecyclerView();
        e1.i_2 animator = (e1.i_2) list.a3;
        DelegatingAdapter adapter = new DelegatingAdapter(list);
        W_2 moved = new W_2(new View(ctx));
        moved.a.layout(0, 0, 10, 10);
        adapter.onViewDisappeared(moved, at(0, 0), at(0, 30));
        assertEquals(30, moved.a.getTop());
        assertEquals(-30f, moved.a.getTranslationY(), 0f);
        W_2 removed = new W_2(new View(ctx));
        removed.removed = true;
        list.d.add(removed);
        adapter.onViewDisappeared(removed, at(0, 0), at(0, 30));
        assertTrue(animator.h.contains(removed));
        assertFalse(list.d.contains(removed));
        W_2 still = new W_2(new View(ctx));
        still.a.layout(0, 5, 10, 15);
        adapter.onViewDisappeared(still, at(0, 5), null);
        assertTrue(animator.h.contains(still));
        assertFalse(animator.h.contains(moved));
    }

    @Test
    public void swipeMovesAttachedViewAFullWidth() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        DelegatingAdapter adapter = new DelegatingAdapter(behavior);
        View view = new View(ctx);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(40, 10);
        view.setLayoutParams(params);
        view.layout(0, 0, 40, 10);
        assertFalse(adapter.d(view));
        params.setBehavior(behavior);
        assertTrue(adapter.d(view));
        assertEquals(40, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        behavior.d = 1;
        assertTrue(adapter.d(view));
        assertEquals(0, view.getLeft());
    }

    // --- menu callbacks, futures and latches

    @Test
    public void menuCallbacks() {
        Window window = Robolectric.buildActivity(Activity.class).create().get().getWindow();
        int[] feature = {0};
        window.setCallback(new WindowCallbackWrapper(window.getCallback()) {
            @Override
            public boolean onMenuOpened(int featureId, Menu menu) {
                feature[0] = featureId;
                return true;
            }
        });
        j.x_2 delegate = new j.x_2(window);
        DelegatingAdapter adapter = new DelegatingAdapter(delegate);
        o.l menu = new o.l(ctx);
        assertTrue(adapter.i(menu));
        assertEquals(108, feature[0]);
        adapter.a(menu, true);
        assertSame(menu, delegate.closed);
    }

    @Test
    public void completerAttachesOnce() {
        J.d_2 chain = new J.d_2();
        DelegatingAdapter adapter = new DelegatingAdapter(chain);
        c0.h first = new c0.h();
        assertTrue(((String) adapter.E(first)).startsWith("FutureChain["));
        assertSame(first, chain.d);
        assertEquals("The result can only set once!",
                assertThrows(IllegalStateException.class, () -> new DelegatingAdapter(chain).E(new c0.h())).getMessage());
    }

    @Test
    public void latchesHoldersAndEvents() {
        DelegatingAdapter latch = new DelegatingAdapter(new CountDownLatch(3));
        latch.c(null);
        latch.g();
        latch.onFailure(new Exception());
        assertEquals(0, ((CountDownLatch) latch.delegate).getCount());

        AtomicReference<V2.h> ref = new AtomicReference<>();
        V2.h value = new V2.h();
        new DelegatingAdapter(ref).b(value);
        assertSame(value, ref.get());

        List<Object> consumed = new ArrayList<>();
        new DelegatingAdapter((x0.a_2) consumed::add).n("v");
        assertEquals(Arrays.asList("v"), consumed);

        N0.D_2 node = new N0.D_2();
        new DelegatingAdapter(node).requestUpdate();
        assertEquals(1, node.x.requests);

        p6.m_2 flow = new p6.m_2();
        L1.e_2 event = new L1.e_2();
        ArrayList<Object> items = new ArrayList<>();
        new DelegatingAdapter(flow).postEvent(event, items);
        assertSame(event, ((L1.i_2) flow.a).a);
        assertSame(items, ((L1.i_2) flow.a).b);
        assertThrows(NullPointerException.class, () -> new DelegatingAdapter(flow).postEvent(null, items));

        new DelegatingAdapter().onError(new IllegalStateException());
        assertEquals("Unexpected error in Observable", ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0).msg);
    }

    @Test
    public void providerRefusesNull() {
        V3.j_2 provided = new V3.j_2();
        assertSame(provided, new DelegatingAdapter((W3.d_2) () -> provided).zza_3());
        assertThrows(NullPointerException.class, () -> new DelegatingAdapter((W3.d_2) () -> null).zza_3());
    }

    @Test
    public void acceptSendsOneWayCallAndCompletes() throws Exception {
        List<Object> seen = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("svc");
                seen.addAll(Arrays.asList(code, flags, data.readInt(), data.readString()));
                return true;
            }
        };
        j3.k done = new j3.k();
        new DelegatingAdapter(new com.google.android.gms.common.internal.r_2("telemetry"))
                .accept(new H2.d_2(new H2.a_2(binder, "svc")), done);
        assertEquals(Arrays.asList(1, 1, 1, "telemetry"), seen);
        assertTrue(done.a.isDone());
    }

    @Test
    public void settingsTaskWaitsForReportsAndController() {
        assertTrue(new DelegatingAdapter(new A4.o_2()).m(null).isDone());
        A4.o_2 owner = new A4.o_2();
        owner.e = new A4.q_2();
        j3.q_2 task = new DelegatingAdapter(owner).m(new I4.b_2());
        owner.e.r.complete(null);
        assertFalse(task.isDone());
        owner.e.e.b("sent");
        assertTrue(task.isDone());
    }
}
