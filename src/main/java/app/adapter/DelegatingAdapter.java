/*
 * Adapts one stored object to many unrelated callback, listener and helper interfaces, so a single
 * instance can be handed to whichever API needs one of them. Each method casts the shared delegate
 * field to the one type it expects and forwards or acts on it, so the constructor used decides
 * which methods are valid, and calling any other method fails at its cast or first dereference.
 * The work spans session and referrer bookkeeping, Play services task and Binder plumbing,
 * elliptic-curve key parsing, RecyclerView appear and disappear animation, Tink key-data creation,
 * JSON output and log routing. startSession, resumeSession and checkForSessionTimeout share a flag
 * in the delegate's storage (h().z2) that decides when a new session starts.
 */
package app.adapter;

import A4.o_2;

import N0.D_2;

import W3.d_2;

import W6.C_2;


import Y2.A2_2;

import android.app.ActivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.play_billing.B_2;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.crypto.tink.shaded.protobuf.t_2;

import e1.I_2;
import e1.e0_2;

import e3.E_2;
import e3.O_2;
import e3.W_2;
import e3.b0_2;
import e3.d1_2;
import e3.h0_2;
import e3.u_2;

import j.x_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import n4.M_2;
import n4.N_2;

import org.bouncycastle.crypto.KeyParser;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.util.io.Streams;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import x.r_2;

import z0.n_2;

public final class DelegatingAdapter
implements SuccessContinuation,
KeyParser,
e_2,
AccessibilityViewCommand,
F2.i_2,
CallbackToFutureAdapter.Resolver,
Z3.c_2,
d_2,
e0_2,
MenuPresenter.Callback,
OnSuccessListener,
OnFailureListener,
OnCanceledListener,
n_2 {

    public static final int DEFAULT_VARIANT = 0;

    /**
     * The single target of every method; it is public and mutable, and a later cast throws
     * ClassCastException if the stored object is not of the type that method expects.
     */
    public Object delegate;

    /**
     * Stores source.d cast to B_2, so the cast fails here rather than later if d holds another
     * type.
     */
    public DelegatingAdapter(A4.n_2 source) {
        this.delegate = (B_2) source.d;
    }

    public DelegatingAdapter(Object object) {
        this.delegate = object;
    }

    /**
     * Chooses the delegate by kind: 3 looks up ExtraCroppingQuirk, 13 makes an empty
     * LinkedHashSet, 27 makes a latch, and any other value, for example 0, looks up
     * SmallDisplaySizeQuirk through the same A.b_2.a.f call.
     */
    public DelegatingAdapter(int kind) {
        switch (kind) {
            case 3: {
                ExtraCroppingQuirk extraCroppingQuirk = (ExtraCroppingQuirk) A.b_2.a.f(ExtraCroppingQuirk.class);
                this.delegate = extraCroppingQuirk;
                return;
            }
            case 13:
                this.delegate = new LinkedHashSet<>();
                return;
            case 27:
                // A count of one means the first onSuccess, onFailure or onCanceled releases every
                // waiter; later countDown calls leave a latch already at zero unchanged.
                this.delegate = new CountDownLatch(1);
                return;
            default:
                this.delegate = (SmallDisplaySizeQuirk) A.b_2.a.f(SmallDisplaySizeQuirk.class);
                return;
        }
    }

    /**
     * Accepts the manager only if its b map has primitiveClass as a key, or if primitiveClass is
     * Void, which passes for any manager; otherwise it throws IllegalArgumentException naming
     * both.
     */
    public DelegatingAdapter(h4.f_2 keyManager, Class primitiveClass) {
        if (!keyManager.b.keySet().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(r_2.e("Given internalKeyMananger ", keyManager.toString(),
                    " does not support primitive class ", primitiveClass.getName()));
        }
        this.delegate = keyManager;
    }

    /**
     * Returns right after j() when host.e() is false, so no timestamp, property or event is
     * written in that case.
     */
    public void startSession(long timestampMillis) {
        d1_2 sessionManager = (d1_2) this.delegate;
        sessionManager.j();
        h0_2 host = (h0_2) sessionManager.c;
        if (!host.e()) {
            return;
        }
        sessionManager.h().D2.b(timestampMillis);
        // getClass() here only forces a NullPointerException if A2 is null; it has no other
        // effect.
        host.A2.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        O_2 logger = sessionManager.zzj();
        Long elapsed = elapsedRealtime;
        logger.A2.f(elapsed, "Session started, time");
        // Integer division truncates to whole seconds, so 5,999 ms gives session id 5, and the
        // same id goes to the "_sid" call, the E2 store and the "_s" bundle.
        long sessionId = timestampMillis / 1000L;
        Long boxedSessionId = sessionId;
        sessionManager.k().r(timestampMillis, boxedSessionId, "auto", "_sid");
        sessionManager.h().E2.b(sessionId);
        // Clearing z2 stops resumeSession from starting a second session until resumeSession or
        // checkForSessionTimeout sets it true again.
        sessionManager.h().z2.a(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", sessionId);
        sessionManager.k().q(timestampMillis, bundle, "auto", "_s");
        // The "_ssr" event is logged only when J2 holds a non-empty string; null or "" skips it.
        String referrer = sessionManager.h().J2.k();
        if (!TextUtils.isEmpty(referrer)) {
            Bundle referrerBundle = new Bundle();
            referrerBundle.putString("_ffr", referrer);
            sessionManager.k().q(timestampMillis, referrerBundle, "auto", "_ssr");
        }
    }

    /**
     * L2 holds the time cacheReferrer stored, so a stored value of 0 reads as no cached referrer.
     */
    public boolean hasCachedReferrer() {
        W_2 storage = ((h0_2) this.delegate).Z;
        h0_2.b(storage);
        return storage.L2.a() > 0L;
    }

    /**
     * Without a cached referrer it reports not stale. Otherwise the age must strictly exceed the
     * limit read for flag u_2.V: stored 4,000, now 10,000 and a limit of 5,000 give age 6,000, so
     * stale.
     */
    public boolean isCachedReferrerStale() {
        if (!hasCachedReferrer()) {
            return false;
        }
        h0_2 host = (h0_2) this.delegate;
        host.A2.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        W_2 storage = host.Z;
        h0_2.b(storage);
        long age = currentTimeMillis - storage.L2.a();
        E_2 maxAgeFlag = u_2.V;
        return age > host.Y.p(null, maxAgeFlag);
    }

    /**
     * Keeps the "set once" rule: A2_2.f is given the check that chain.d is still null before the
     * completer is stored. The returned string serves only as the future's debug label.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        J.d_2 chain = (J.d_2) this.delegate;
        A2_2.f("The result can only set once!", chain.d == null);
        chain.d = completer;
        return "FutureChain[" + chain + "]";
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((x_2) this.delegate).q(menu);
    }

    /**
     * Writes the interface token, then the delegate via S2.c_2.c, and sends transaction code 1;
     * flag 1 is Binder's one-way flag.
     */
    @Override
    public void accept(Object client, Object taskSource) throws RemoteException {
        com.google.android.gms.common.internal.f_2 gmsClient = (H2.d_2) client;
        TaskCompletionSource completion = (TaskCompletionSource) taskSource;
        S2.a_2 service = (H2.a_2) gmsClient.getService();
        service.getClass();
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.q);
        S2.c_2.c(parcel, (com.google.android.gms.common.internal.r_2) this.delegate);
        try {
            // one-way transaction, no reply parcel
            service.d.transact(1, parcel, null, 1);
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws
            // RemoteException. In that case the exception propagates and completion is never set.
            parcel.recycle();
        }
        // The task succeeds with null as soon as transact returns, since a one-way call has no
        // reply to wait for.
        completion.setResult(null);
    }

    @Override
    public void b(V2.h value) {
        ((AtomicReference) this.delegate).set(value);
    }

    /**
     * onSuccess, onFailure and onCanceled all count down the same latch, so a waiter wakes on any
     * outcome and has to look elsewhere to learn which one it was.
     */
    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Does nothing and returns false when r(view) rejects the view. Otherwise it slides the view
     * one full width sideways, hides it and notifies the listener if one is set.
     */
    @Override
    public boolean perform(View view, CommandArguments arguments) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.delegate;
        boolean canSwipe = swipeDismissBehavior.r(view);
        int isRtl = 0;
        if (canSwipe) {
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                isRtl = 1;
            }
            int swipeDirection = swipeDismissBehavior.d;
            // Moves left by the width when direction is 0 in right-to-left layout or 1 in
            // left-to-right, and right otherwise; direction 0 in left-to-right layout moves by
            // +width.
            view.offsetLeftAndRight(swipeDirection == 0 && isRtl != 0 || swipeDirection == 1 && isRtl == 0 ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            if (swipeDismissBehavior.listener != null) {
                swipeDismissBehavior.listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public int e() {
        I_2 layoutManager = (I_2) this.delegate;
        return layoutManager.o - layoutManager.D();
    }

    @Override
    public int f(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (e1.J_2) view.getLayoutParams();
        ((I_2) this.delegate).getClass();
        return view.getTop() - ((e1.J_2) view.getLayoutParams()).b.top - layoutParams.topMargin;
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * Reads one prefix byte. 2 or 3 means a compressed point and 4, 6 or 7 an uncompressed or
     * hybrid one. 0 and every other value are rejected, and end of stream gives EOFException.
     */
    @Override
    public AsymmetricKeyParameter readKey(InputStream stream) throws IOException {
        int encoding = stream.read();
        if (encoding < 0) {
            throw new EOFException();
        }
        if (encoding == 0) {
            throw new IOException("Sender's public key invalid.");
        }
        int compressed;
        if (encoding != 2 && encoding != 3) {
            if (encoding != 4 && encoding != 6 && encoding != 7) {
                throw new IOException("Sender's public key has invalid point encoding 0x" + Integer.toString(encoding, 16));
            }
            compressed = 0;
        } else {
            compressed = 1;
        }
        ECDomainParameters parameters = (ECDomainParameters) this.delegate;
        ECCurve curve = parameters.getCurve();
        int fieldSize = curve.getFieldElementEncodingLength();
        // uncompressed points carry both coordinates
        int encodedLength = (compressed == 0 ? fieldSize * 2 : fieldSize) + 1;
        byte[] encoded = new byte[encodedLength];
        encoded[0] = (byte) encoding;
        int remaining = encodedLength - 1;
        // A short read throws EOFException instead of decoding a partly filled array. decodePoint
        // then checks the point against the curve.
        if (Streams.readFully(stream, encoded, 1, remaining) != remaining) {
            throw new EOFException();
        }
        return new ECPublicKeyParameters(curve.decodePoint(encoded), parameters);
    }

    /**
     * Always returns true, even when the window has no callback to notify.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback = ((x_2) this.delegate).y2.getCallback();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    @Override
    public View j(int index) {
        return ((I_2) this.delegate).u(index);
    }

    @Override
    public int k() {
        return ((I_2) this.delegate).G();
    }

    @Override
    public int l(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (e1.J_2) view.getLayoutParams();
        ((I_2) this.delegate).getClass();
        return view.getBottom() + ((e1.J_2) view.getLayoutParams()).b.bottom + layoutParams.bottomMargin;
    }

    /**
     * Null settings log a warning and return a task already completed with null, so the
     * continuation chain still completes. Otherwise it returns a task that completes when both
     * inner tasks do and fails if either fails.
     */
    @Override
    public Task then(Object settings) {
        Task result;
        if ((I4.b_2) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            result = Tasks.forResult(null);
        } else {
            o_2 owner = (o_2) this.delegate;
            Task reportsTask = A4.q_2.a(owner.e);
            A4.q_2 controller = owner.e;
            result = Tasks.whenAll((List) Arrays.asList(new Task[]{reportsTask, controller.m.o(null, controller.e.getTask())}));
        }
        return result;
    }

    @Override
    public void n(Object value) {
        ((x0.a_2) this.delegate).accept(value);
    }

    /**
     * Unpacks count digits of b bits each, taking the high bits of each byte first. A new byte is
     * read only when bitsLeft is exactly 0, so b is expected to divide 8. With b = 4 the byte 0xA5
     * gives 10, then 5.
     */
    public void unpackDigits(byte[] source, int sourceOffset, int[] digits, int digitsOffset, int count) {
        int unpacked = 0;
        int bitsLeft = 0;
        byte current = 0;
        while (unpacked < count) {
            if (bitsLeft == 0) {
                current = source[sourceOffset];
                bitsLeft += 8;
                sourceOffset++;
            }
            bitsLeft -= ((H8.g_2) this.delegate).b;
            // The 0xf mask drops the sign-extended bits of a negative byte, so the digits stay in
            // 0..15.
            digits[digitsOffset] = current >>> bitsLeft & 0xf;
            unpacked++;
            digitsOffset++;
        }
    }

    /**
     * Logs the error and returns; nothing is rethrown to the caller.
     */
    @Override
    public void onError(Throwable e) {
        X2.d0_2.c("ObserverToConsumerAdapter", "Unexpected error in Observable", e);
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) this.delegate).countDown();
    }

    /**
     * With zero steps it returns e9.e_2.e(input). Otherwise start + steps must not exceed 15, so
     * start 10 with 6 steps returns null. For start 3 with 2 steps, positions 3 and 4 are written
     * at offset 28 of address.d, each before its call to the delegate's a.
     */
    public byte[] computeChain(byte[] input, int start, int steps, byte[] publicSeed, b8.a_2 address) {
        if (steps == 0) {
            return e9.e_2.e(input);
        }
        if (start + steps > 15) {
            return null;
        }
        for (int step = 0; step < steps; step++) {
            e9.e_2.w(start + step, (byte[]) address.d, 28);
            input = ((H8.g_2) this.delegate).a(address, publicSeed, input);
        }
        return input;
    }

    /**
     * Builds the writer from the four config fields, writes value, finishes with j() and flushes.
     * An IOException is caught and ignored, so the result is whatever text had reached the
     * StringWriter.
     */
    public String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            P4.d_2 config;
            P4.e_2 jsonWriter = new P4.e_2(writer, (config = (P4.d_2) this.delegate).a, config.b, config.c, config.d);
            jsonWriter.h(value);
            jsonWriter.j();
            jsonWriter.b.flush();
        } catch (IOException e) {}
        return writer.toString();
    }

    /**
     * Parses the serialized format, checks it with h, builds a key and serializes it into the
     * key-data value, tagged with the manager's type URL and a material type. Any B_2 thrown while
     * parsing or building is collected through the failed label and rethrown as
     * GeneralSecurityException with that cause.
     */
    public N_2 newKeyData(com.google.crypto.tink.shaded.protobuf.h serializedKeyFormat) throws GeneralSecurityException {
        h4.f_2 keyManager = (h4.f_2) this.delegate;
        com.google.crypto.tink.shaded.protobuf.B_2 failure;
        failed: {
            com.google.crypto.tink.shaded.protobuf.a_2 key;
            t_2 builder;
            try {
                C_2 factory = keyManager.c();
                com.google.crypto.tink.shaded.protobuf.a_2 keyFormat = factory.g(serializedKeyFormat);
                factory.h(keyFormat);
                key = (com.google.crypto.tink.shaded.protobuf.a_2) factory.b(keyFormat);
                builder = N_2.t();
                String typeUrl = keyManager.a();
                // Each write into builder.d is preceded by builder.d(); keep that pairing for any
                // field added.
                builder.d();
                N_2.m((N_2) builder.d, typeUrl);
            } catch (com.google.crypto.tink.shaded.protobuf.B_2 e) {
                failure = e;
                break failed;
            }
            com.google.crypto.tink.shaded.protobuf.g_2 keyValue;
            try {
                if (false) {
                    throw (IOException) null;
                }
                // The array is sized exactly to key.a(), and the check that follows rejects output
                // that leaves any of it unwritten.
                int size = key.a();
                byte[] serialized = new byte[size];
                com.google.crypto.tink.shaded.protobuf.i_2 output = new com.google.crypto.tink.shaded.protobuf.i_2(serialized, size);
                key.d(output);
                if (output.c - output.d != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }
                keyValue = new com.google.crypto.tink.shaded.protobuf.g_2(serialized);
            } catch (IOException e) {
                try {
                    if (false) {
                        throw (com.google.crypto.tink.shaded.protobuf.B_2) null;
                    }
                    throw new RuntimeException(key.b("ByteString"), e);
                } catch (com.google.crypto.tink.shaded.protobuf.B_2 protoException) {
                    failure = protoException;
                    break failed;
                }
            }
            try {
                if (false) {
                    throw (com.google.crypto.tink.shaded.protobuf.B_2) null;
                }
                builder.d();
                N_2.n((N_2) builder.d, keyValue);
                M_2 materialType;
                // Only manager kinds 5 and 6 map to REMOTE; every other value, including ones not
                // listed, maps to SYMMETRIC.
                switch (keyManager.d) {
                    case 0:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 1:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 2:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 3:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 4:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 5:
                        materialType = M_2.REMOTE;
                        break;
                    case 6:
                        materialType = M_2.REMOTE;
                        break;
                    case 7:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 8:
                        materialType = M_2.SYMMETRIC;
                        break;
                    case 9:
                        materialType = M_2.SYMMETRIC;
                        break;
                    default:
                        materialType = M_2.SYMMETRIC;
                        break;
                }
                builder.d();
                N_2.o((N_2) builder.d, materialType);
                return (N_2) builder.b();
            } catch (com.google.crypto.tink.shaded.protobuf.B_2 e) {
                failure = e;
            }
        }
        throw new GeneralSecurityException("Unexpected proto", failure);
    }

    public void requestUpdate() {
        ((D_2) this.delegate).x.R();
    }

    public void postEvent(L1.e_2 event, ArrayList items) {
        // Intrinsics.checkNotNull throws NullPointerException for a null event before the flow
        // changes. The items list is wrapped as given.
        MutableStateFlow target = (MutableStateFlow) this.delegate;
        Intrinsics.checkNotNull(event);
        target.setValue(new L1.i_2(event, items));
    }

    /**
     * Changed position animates as a move through g. No preInfo, or an unchanged position, takes
     * the fade-in path: pre (0,0) and post (0,120) move, equal positions fade. postInfo must be
     * non-null whenever preInfo is.
     */
    public void onViewAppeared(e1.W_2 viewHolder, e1.E_2 preInfo, e1.E_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.getClass();
        viewHolder.o(false);
        e1.i_2 animator = (e1.i_2) recyclerView.a3;
        boolean pendingAnimation;
        appear: {
            if (preInfo != null) {
                animator.getClass();
                int fromLeft = preInfo.a;
                int toLeft = postInfo.a;
                if (fromLeft != toLeft || preInfo.b != postInfo.b) {
                    pendingAnimation = animator.g(viewHolder, fromLeft, preInfo.b, toLeft, postInfo.b);
                    break appear;
                }
            }
            // no movement: fade the view in as an addition
            animator.l(viewHolder);
            viewHolder.a.setAlpha(0.0F);
            animator.i.add(viewHolder);
            pendingAnimation = true;
        }
        // T() is requested only when a path reports pending work; the fade-in path always does.
        if (pendingAnimation) {
            recyclerView.T();
        }
    }

    /**
     * preInfo must be non-null, and a null postInfo falls back to the view's current left and top.
     * A holder for which i() is true, or one that did not move, joins list h; pre (0,200) with the
     * view still at (0,200) goes to h.
     */
    public void onViewDisappeared(e1.W_2 viewHolder, e1.E_2 preInfo, e1.E_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.d.j(viewHolder);
        recyclerView.f(viewHolder);
        viewHolder.o(false);
        e1.i_2 animator = (e1.i_2) recyclerView.a3;
        animator.getClass();
        int fromLeft = preInfo.a;
        int fromTop = preInfo.b;
        View itemView = viewHolder.a;
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.a;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.b;
        boolean pendingAnimation;
        if (!viewHolder.i() && (fromLeft != toLeft || fromTop != toTop)) {
            // Lays the view out at its target first, so the move animation through g starts from
            // the final layout position.
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            pendingAnimation = animator.g(viewHolder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animator.l(viewHolder);
            animator.h.add(viewHolder);
            pendingAnimation = true;
        }
        if (pendingAnimation) {
            recyclerView.T();
        }
    }

    /**
     * On timeout it sets z2 but starts a session only if the process is in the foreground.
     * startSession then clears z2; otherwise z2 stays set for the next resumeSession.
     */
    public void checkForSessionTimeout() {
        d1_2 sessionManager = (d1_2) this.delegate;
        sessionManager.j();
        W_2 storage = sessionManager.h();
        h0_2 host = (h0_2) sessionManager.c;
        host.A2.getClass();
        if (storage.o(System.currentTimeMillis())) {
            sessionManager.h().z2.a(true);
            ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(processInfo);
            // 100 is IMPORTANCE_FOREGROUND
            if (processInfo.importance == 100) {
                sessionManager.zzj().A2.h("Detected application was in foreground");
                host.A2.getClass();
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Maps the level through e3.d0_2.a and picks a target. In cases 2 and 3 isService wins over
     * isRemote, and unmatched indexes use y2.
     */
    public void logToMonitor(int level, String message, List args, boolean isService, boolean isRemote) {
        int levelIndex = e3.d0_2.a[r_2.k(level)];
        N0.l monitor = (b0_2) this.delegate;
        F6.r_2 target;
        switch (levelIndex) {
            case 1:
                target = monitor.zzj().z2;
                break;
            case 2:
                if (isService) {
                    target = monitor.zzj().Y;
                    break;
                }
                if (!isRemote) {
                    target = monitor.zzj().Z;
                    break;
                }
                target = monitor.zzj().X;
                break;
            case 3:
                if (isService) {
                    target = monitor.zzj().w2;
                    break;
                }
                if (!isRemote) {
                    target = monitor.zzj().x2;
                    break;
                }
                target = monitor.zzj().v2;
                break;
            case 4:
                target = monitor.zzj().A2;
                break;
            default:
                target = monitor.zzj().y2;
                break;
        }
        // Zero or more than three arguments log only the message, so four arguments are dropped.
        // With two, the first argument comes before the message in the call to g.
        int size = args.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    target.h(message);
                    return;
                }
                target.i(message, args.get(0), args.get(1), args.get(2));
                return;
            }
            target.g(args.get(0), message, args.get(1));
            return;
        }
        target.f(args.get(0), message);
    }

    /**
     * When o reports a timeout, it marks z2 and calls host.j().s() before D2 is updated. A session
     * starts whenever z2 is true afterwards, including when set earlier by checkForSessionTimeout.
     */
    public void resumeSession(long timestampMillis, boolean ignored) {
        d1_2 sessionManager = (d1_2) this.delegate;
        sessionManager.j();
        sessionManager.q();
        if (sessionManager.h().o(timestampMillis)) {
            sessionManager.h().z2.a(true);
            ((h0_2) sessionManager.c).j().s();
        }
        sessionManager.h().D2.b(timestampMillis);
        if (sessionManager.h().z2.b()) {
            startSession(timestampMillis);
        }
    }

    /**
     * Works only when host.e() is false, the opposite of startSession's gate. Empty params store
     * nothing. An empty source becomes path "auto", so source "" with a = "b" caches "auto?a=b"
     * and the current time.
     */
    public void cacheReferrer(String source, Bundle params) {
        h0_2 host = (h0_2) this.delegate;
        e3.e0_2 worker = host.w2;
        h0_2.d(worker);
        worker.j();
        if (!host.e()) {
            String referrer;
            if (params.isEmpty()) {
                referrer = null;
            } else {
                String path = source.isEmpty() ? "auto" : source;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
                referrer = builder.build().toString();
            }
            if (!TextUtils.isEmpty(referrer)) {
                W_2 storage = host.Z;
                h0_2.b(storage);
                // K2 and L2 are written together; hasCachedReferrer and isCachedReferrerStale read
                // the L2 time.
                storage.K2.l(referrer);
                h0_2.b(storage);
                host.A2.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                storage.L2.b(currentTimeMillis);
            }
        }
    }

    /**
     * A null from the wrapped provider becomes a NullPointerException with a message; any non-null
     * value is returned after the cast.
     */
    @Override
    public Object zza_3() {
        V3.j_2 provided = (V3.j_2) ((d_2) this.delegate).zza_3();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Leaves delegate null until the public field is assigned, so any method that dereferences it
     * throws NullPointerException.
     */
    public DelegatingAdapter() {}
}
