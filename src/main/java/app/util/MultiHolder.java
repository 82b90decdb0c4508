/*
 * Bundles many unrelated roles into one class: the int `type` fixed at construction picks a role,
 * and `payload` holds the object that role works on, such as a BouncyCastle provider, a frame
 * reader, a 32-byte buffer, a keyset editor, an activity or a window delegate. Almost every
 * interface method casts `payload` to the class its role expects, so calling a method meant for
 * another role fails with ClassCastException. Only the constructor, resolve, logEvent, onComplete
 * and onActivityResult branch on `type` themselves. Crypto holders share one lazily created
 * provider through a static field set under a class-wide lock. Callers must pair each type code
 * with the payload its methods expect, either through the (int) constructor or the (Object, int)
 * constructor.
 */
package app.util;

import actions.TaggedAction;
import actions.TaggedRunnable;

import ads.AdRequestBuilder;

import analytics.AnalyticsCore;
import analytics.AnalyticsLog;
import analytics.EventRecorder;
import analytics.ServiceHost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.R;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.Observer;

import bytes.ByteOps;

import cache.CacheKey;

import camera.EventSource;
import camera.EventSourceProvider;
import camera.FrameListener;
import camera.ImageSource;
import camera.Tags;

import checks.Checks;

import clicks.ItemClickHandler;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.internal.q_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.shaded.protobuf.t_2;

import coroutines.Resumable;

import dispatch.ListenerAdapter;

import errors.ApiFailure;

import fallback.FallbackClient;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;

import fragments.DialogScreen;
import fragments.LaunchRecord;
import fragments.Screen;
import fragments.ScreenManager;

import functions.TwoArgFunction;

import futures.CombinedFuture;
import futures.ResultCallback;

import graphics.InsetValues;

import imaging.Frame;
import imaging.FrameHandle;
import imaging.FrameReader;
import imaging.WrappedFrame;

import info.FrameMetadata;

import inject.InstanceHolder;
import inject.InstanceProvider;

import insets.InsetsBuilder;
import insets.InsetsBuilderApi29;
import insets.InsetsBuilderApi30;
import insets.InsetsBuilderBase;
import insets.InsetsDispatch;
import insets.InsetsListener;
import insets.RootInsets;
import insets.WindowInsetsWrapper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;

import keys.KeyEntry;
import keys.KeyMaterial;
import keys.KeySet;
import keys.KeySpec;
import keys.KeysetEditor;
import keys.PrefixType;

import licenses.LicenseAdapter;

import meta.FrameInfo;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import packages.PackageLookups;

import pm.PackageLookup;

import providers.LazyValue;
import providers.Link;
import providers.LinkValue;
import providers.ValueFactory;
import providers.ValueProvider;

import quirks.QuirkSet;

import registry.KeyRegistry;

import requests.IdClient;
import requests.Query;
import requests.QueryUpdate;

import serial.Descriptor;

import storage.EventStoreHelper;

import store.DataHolder;
import store.DataHolderImpl;

import streams.DataStream;

import ui.WindowDelegate;

import widgets.FitWindowsApi29;
import widgets.FitWindowsHelper;

/**
 * Which interface methods work on an instance depends on the type and payload pair set at
 * construction; the other methods fail on their casts.
 */
public class MultiHolder implements CryptoHelper, OnCompleteListener, ImageSource, ResultCallback, EventSourceProvider, DataHolder, CallbackToFutureAdapter.Resolver, ActivityResultCallback, Observer, Continuation, LazyValue, ValueFactory, InstanceProvider, XmlWriteStep, InsetsListener {
  /**
   * Role code. It is final, so a holder never changes role; a code that no switch names falls to
   * that switch's default branch.
   */
  public final int type;
  /**
   * Public and mutable; its runtime class must match the role's casts, and it may stay null when
   * the (int, boolean) constructor is used.
   */
  public Object payload;


  /**
   * Type 7 gets a concurrent map for getCachedValue, 9 gets a zero-filled 32-byte buffer for the
   * offset readers and writers, 21 gets an ad request builder with one device id already added,
   * and any other code gets the BouncyCastle provider used by the crypto factory methods.
   */
  public MultiHolder(int type) {
    this.type = type;
    switch (type) {
      case 7:
        payload = new ConcurrentHashMap(16);
        break;
      case 9:
        // Offsets 0 to 31 are addressable; writeIntAt28 fills bytes 28 to 31, the last whole int
        // that fits.
        payload = new byte[32];
        break;
      case 21:
        AdRequestBuilder bootstrapConfig = new AdRequestBuilder();
        // storeTestBundle removes this same literal again when its bundle sets the
        // "_emulatorLiveAds" flag.
        bootstrapConfig.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        payload = bootstrapConfig;
        break;
      default:
        Provider bouncy;
        // Taking the class lock means threads constructing crypto holders at the same time cannot
        // each create a provider; they end up sharing the one stored in the static field.
        synchronized (MultiHolder.class) {
          // A provider registered under "BC" is used only if it really is a BouncyCastleProvider;
          // otherwise the shared instance is used, and this code does not register it with
          // Security because each getInstance call below passes the provider object directly.
          bouncy = Security.getProvider("BC");
          if (!(bouncy instanceof BouncyCastleProvider)) {
            if (bouncyCastleProvider == null) {
              bouncyCastleProvider = new BouncyCastleProvider();
            }
            bouncy = bouncyCastleProvider;
          }
        }
        // Both branches leave a BouncyCastleProvider in `bouncy`, so this cast cannot fail.
        payload = (BouncyCastleProvider) bouncy;
        break;
    }
  }

  /**
   * Type 17 returns a new LinkValue around the link after the held one. Every other type asks the
   * held ValueProvider, and throws IllegalStateException while the payload is still null, for
   * example after the (int, boolean) constructor.
   */
  @Override
  public Object resolve() {
    switch (type) {
      default:
        ValueProvider provider = (ValueProvider) payload;
        if (provider == null) {
          throw new IllegalStateException();
        }
        return provider.provide();
      case 17:
        Link task = (Link) payload;
        return new LinkValue((Link) task.next);
    }
  }

  /**
   * The element named "split-install-errors" is written through the held serializer, and a
   * TaggedAction with tag 17, bound to the same serializer, supplies its content.
   */
  @Override
  public void writeSplitInstallErrors() throws IOException, XmlPullParserException {
    XmlOutput serializer = (XmlOutput) payload;
    serializer.writeElement("split-install-errors", new TaggedAction(serializer, 17));
  }


  /**
   * Sets only the type and leaves the payload null until a caller assigns one.
   */
  public MultiHolder(int type, boolean pooling) {
    this.type = type;
  }

  /**
   * Builds a type-9 holder with its own 32-byte array, so later writes to either holder do not
   * show in the other. The source array must be at most 32 bytes long, or arraycopy throws
   * IndexOutOfBoundsException.
   */
  public MultiHolder(MultiHolder other) {
    this.type = 9;
    byte[] buf = new byte[32];
    payload = buf;
    byte[] src = (byte[]) other.payload;
    System.arraycopy(src, 0, buf, 0, src.length);
  }

  /**
   * Generic wrapper: the caller must pass the payload class that the methods of the chosen role
   * cast to.
   */
  public MultiHolder(Object delegate, int type) {
    this.type = type;
    payload = delegate;
  }

  /**
   * Keeps only the host's core, which is the AnalyticsCore that isPlayStoreCompatible casts the
   * payload to.
   */
  public MultiHolder(ServiceHost app) {
    this.type = 24;
    payload = app.core;
  }

  /**
   * Type 2 holds the capture-session quirk taken from the given quirk set.
   */
  public MultiHolder(QuirkSet extras) {
    this.type = 2;
    payload = (CaptureSessionOnClosedNotCalledQuirk)
        extras.get(CaptureSessionOnClosedNotCalledQuirk.class);
  }

  /**
   * A null frame gives null. Otherwise the frame is wrapped with its own width and height, and
   * with metadata built from empty tags and the frame's timestamp.
   */
  public static WrappedFrame wrapFrame(Frame proxy) {
    if (proxy == null) {
      return null;
    }
    return new WrappedFrame(proxy, new Size(proxy.getWidth(), proxy.getHeight()), new FrameInfo(new FrameMetadata(null, Tags.EMPTY, proxy.getInfo().getTimestamp())));
  }

  // Random key id that is non-zero and has the sign bit cleared.
  public static int randomKeyId() {
    // Makes a new SecureRandom on each call and reads four random bytes into a big-endian int.
    SecureRandom rand = new SecureRandom();
    byte[] intBytes = new byte[4];
    int id = 0;
    // Zero is rejected and redrawn, so the result always lies between 1 and Integer.MAX_VALUE.
    while (id == 0) {
      rand.nextBytes(intBytes);
      // Masking the first byte with 0x7f clears the sign bit. For example, bytes FF 00 00 01 give
      // 0x7F000001, which is 2130706433.
      id = (intBytes[0] & 0x7f) << 24
          | (intBytes[1] & 0xff) << 16
          | (intBytes[2] & 0xff) << 8
          | (intBytes[3] & 0xff);
    }
    return id;
  }

  /**
   * Removes the callbacks registered on the held frame reader.
   */
  @Override
  public void reset() { ((FrameReader) payload).clearCallbacks(); }

  /**
   * Reserves room under the shown action-mode view with top and side margins, sizes and colours a
   * status guard view to the same height, and may pass a zero top inset on. Finally it lets the
   * view apply the insets itself.
   */
  @Override
  public WindowInsetsWrapper applyWindowInsets(View view, WindowInsetsWrapper insets) {
    WindowInsetsWrapper result = insets;
    int h1 = insets.getTop();
    WindowDelegate appcompat = (WindowDelegate) payload;
    // getClass throws NullPointerException at once if the payload is null, before any field is
    // read.
    appcompat.getClass();
    int h2 = insets.getTop();
    int statusBar;
    // Margins are handled only when the action-mode view exists and has margin params; otherwise
    // statusBar stays 0 and any guard is hidden below.
    if (appcompat.actionModeView != null && appcompat.actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) appcompat.actionModeView.getLayoutParams();
      boolean lpChanged = false;
      if (appcompat.actionModeView.isShown()) {
        // The two rectangles are made once and kept on the delegate, so later passes reuse them
        // instead of allocating new ones.
        if (appcompat.tempRect1 == null) {
          appcompat.tempRect1 = new Rect();
          appcompat.tempRect2 = new Rect();
        }
        Rect rect1 = appcompat.tempRect1;
        Rect rect2 = appcompat.tempRect2;
        // rect1 starts as the incoming insets, and the fit computation may change it; its top,
        // left and right become the action-mode margins.
        rect1.set(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        ViewGroup contentFrameLayout = appcompat.subDecor;
        // API 29 and later use the helper class; older platforms fall back to reflection.
        if (Build.VERSION.SDK_INT >= 29) {
          FitWindowsApi29.compute(contentFrameLayout, rect1, rect2);
        } else {
          // Older platforms: call the hidden View method through reflection.
          if (!FitWindowsHelper.lookupDone) {
            // The flag is set before the lookup, so a failed lookup is not tried again on later
            // passes; computeMethod then stays null and rect1 keeps the incoming insets.
            FitWindowsHelper.lookupDone = true;
            try {
              FitWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
              if (!FitWindowsHelper.computeMethod.isAccessible()) {
                FitWindowsHelper.computeMethod.setAccessible(true);
              }
            } catch (NoSuchMethodException e) {
              Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
            }
          }
          Method computeMethod = FitWindowsHelper.computeMethod;
          if (computeMethod != null) {
            try {
              computeMethod.invoke(contentFrameLayout, rect1, rect2);
            } catch (Exception e) {
              // Reflection failures are only logged; rect1 keeps whatever values it already had.
              Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
            }
          }
        }
        int h4 = rect1.top;
        int h5 = rect1.left;
        int h6 = rect1.right;
        ViewGroup subDecor = appcompat.subDecor;
        WindowInsetsWrapper rootInsets = RootInsets.get(subDecor);
        // The guard's side margins come from the root insets, or 0 when none are available.
        int h7 = ((rootInsets == null) ? 0 : rootInsets.getLeft());
        int h8 = ((rootInsets == null) ? 0 : rootInsets.getRight());
        // The margins are written only when they differ, so setLayoutParams runs only on a real
        // change.
        if (lp.topMargin != h4 || lp.leftMargin != h5 || lp.rightMargin != h6) {
          lpChanged = true;
          lp.topMargin = h4;
          lp.leftMargin = h5;
          lp.rightMargin = h6;
        }
        Context h9 = appcompat.context;
        // The guard is created the first time the top margin is positive, starting GONE, with
        // height equal to the top margin. For example, a top of 63 gives a 63-pixel guard at the
        // top-left, with side margins taken from the root insets.
        if (h4 > 0 && appcompat.statusGuard == null) {
          appcompat.statusGuard = new View(h9);
          appcompat.statusGuard.setVisibility(View.GONE);
          FrameLayout.LayoutParams lpHeader = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lp.topMargin, Gravity.TOP | Gravity.LEFT);
          lpHeader.leftMargin = h7;
          lpHeader.rightMargin = h8;
          appcompat.subDecor.addView(appcompat.statusGuard, -1, lpHeader);
        } else {
          View header = appcompat.statusGuard;
          if (header != null) {
            ViewGroup.MarginLayoutParams lpHeader2 = (ViewGroup.MarginLayoutParams) header.getLayoutParams();
            // An existing guard is resized only when its height or side margins differ from the
            // new values.
            if (lpHeader2.height != lp.topMargin || lpHeader2.leftMargin != h7 || lpHeader2.rightMargin != h8) {
              lpHeader2.height = lp.topMargin;
              lpHeader2.leftMargin = h7;
              lpHeader2.rightMargin = h8;
              appcompat.statusGuard.setLayoutParams(lpHeader2);
            }
          }
        }
        View statusBarBg = appcompat.statusGuard;
        // statusBar is 1 whenever a guard exists; the final visibility step below shows or hides
        // the guard from this value.
        statusBar = 1;
        if (statusBarBg == null)
          statusBar = 0;
        else if (statusBarBg.getVisibility() != View.VISIBLE) {
          View statusBarView = appcompat.statusGuard;
          statusBarView.setBackgroundColor((statusBarView.getWindowSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0 ?
              h9.getColor(R.color.abc_decor_view_status_guard_light) : h9.getColor(R.color.abc_decor_view_status_guard));
        }
        // Unless the action mode overlays the content, a present guard takes the top inset: h2
        // becomes 0, which differs from h1, so the insets are rebuilt below with a zero top.
        if (!appcompat.overlayActionMode && statusBar != 0) {
          h2 = 0;
        }
      } else {
        // A hidden action-mode view loses its top margin and the guard is hidden.
        statusBar = 0;
        if (lp.topMargin != 0) {
          lp.topMargin = 0;
          lpChanged = true;
        }
      }
      // One setLayoutParams call covers every margin change made above.
      if (lpChanged) {
        appcompat.actionModeView.setLayoutParams(lp);
      }
    } else {
      statusBar = 0;
    }
    View header = appcompat.statusGuard;
    if (header != null) {
      // The guard is visible only when it exists after the pass above, and gone in every other
      // case.
      int id1 = statusBar != 0 ? View.VISIBLE : View.GONE;
      header.setVisibility(id1);
    }
    // Only the top value changes; left, right and bottom are copied over from the incoming insets.
    if (h1 != h2) {
      int h9 = insets.getLeft();
      int h10 = insets.getRight();
      int h11 = insets.getBottom();
      int j1 = Build.VERSION.SDK_INT;
      InsetsBuilder builder;
      // The builder class is chosen by API level: 30 and later, 29, or the base builder for older
      // platforms.
      if (j1 >= 30) {
        builder = new InsetsBuilderApi30(insets);
      } else if (j1 >= 29) {
        builder = new InsetsBuilderApi29(insets);
      } else {
        builder = new InsetsBuilderBase(insets);
      }
      builder.setInsets(InsetValues.of(h9, h2, h10, h11));
      result = builder.build();
    }
    // If there are no platform insets to hand over, the wrapper is returned without asking the
    // view.
    WindowInsets h10 = result.toWindowInsets();
    if (h10 != null) {
      // The result is wrapped again only when the view returned different insets, so the wrapper
      // built above is kept otherwise.
      WindowInsets h11 = InsetsDispatch.apply(view, h10);
      if (!h11.equals(h10)) {
        result = WindowInsetsWrapper.wrap(view, h11);
      }
    }
    return result;
  }

  /**
   * Like every crypto factory method here, this passes the held provider object to getInstance, so
   * the instance comes from that provider whether or not it is registered.
   */
  @Override
  public CertificateFactory getCertificateFactory(String type) throws CertificateException {
    return CertificateFactory.getInstance(type, (BouncyCastleProvider) payload);
  }
  /**
   * Wraps the block in a WrappedBlock, with null as its second argument, and hands it to the held
   * data holder's transform together with the continuation.
   */
  @Override
  public Object runWithContext(TwoArgFunction block, Resumable ctx) { return ((DataHolderImpl) payload).transform(new WrappedBlock(block, null), ctx); }
  /**
   * Stores the completer on the held combined future. The check accepts only a future that has no
   * completer yet, and the returned string is a label built from this holder's toString.
   */
  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    CombinedFuture future = (CombinedFuture) payload;
    Checks.checkState("The result can only set once!", future.completer == null);
    future.completer = completer;
    return "ListFuture[" + this + "]";
  }

  @Override
  public Cipher getCipher(String type) throws NoSuchAlgorithmException, NoSuchPaddingException {
    return Cipher.getInstance(type, (BouncyCastleProvider) payload);
  }
  @Override
  public AlgorithmParameters getAlgorithmParameters(String type) throws NoSuchAlgorithmException {
    return AlgorithmParameters.getInstance(type, (BouncyCastleProvider) payload);
  }
  /**
   * Reports the held reader's image format.
   */
  @Override
  public int getStatus() { return ((FrameReader) payload).getFormat(); }
  @Override
  public SecretKeyFactory getSecretKeyFactory(String type) throws NoSuchAlgorithmException {
    return SecretKeyFactory.getInstance(type, (BouncyCastleProvider) payload);
  }
  /**
   * Acquires the latest frame from the reader; when there is none, wrapFrame passes the null
   * through.
   */
  @Override
  public Frame getCameraConfig() { return wrapFrame(((FrameReader) payload).acquireLatest()); }

  @Override
  public KeyFactory getKeyFactory(String type) throws NoSuchAlgorithmException {
    return KeyFactory.getInstance(type, (BouncyCastleProvider) payload);
  }

  /**
   * A null owner is ignored. Otherwise, for a screen shown as a dialog, the screen's view becomes
   * the dialog's content.
   */
  @Override
  public void onChanged(Object owner) {
    if (owner != null) {
      DialogScreen screen = (DialogScreen) payload;
      if (screen.showsDialog) {
        View view = screen.requireView();
        if (view.getParent() != null) {
          // A view that already has a parent cannot also become a dialog's content view.
          IllegalStateException illegalStateException = new IllegalStateException("DialogFragment can not be attached to a container view");
          throw illegalStateException;
        }
        if (screen.dialog != null) {
          // The debug line names this holder, not the screen, alongside the dialog.
          if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("DialogFragment ");
            stringBuilder.append(this);
            stringBuilder.append(" setting the content view on ");
            stringBuilder.append(screen.dialog);
            Log.d("FragmentManager", stringBuilder.toString());
          }
          screen.dialog.setContentView(view);
        }
      }
    }
  }


  /**
   * Puts the bundle into the builder's extras under the adapter class name. If the bundle's
   * "_emulatorLiveAds" flag is true, the device id added by the constructor is removed; the bundle
   * must not be null, since getBoolean is called on it.
   */
  public void storeTestBundle(Bundle bundle) {
    AdRequestBuilder requestBuilder = (AdRequestBuilder) payload;
    requestBuilder.getClass();
    String str = AdMobAdapter.class.getName();
    requestBuilder.extras.putBundle(str, bundle);
    if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds"))
      requestBuilder.deviceIds.remove("B3EEABB8EE11C2BE770B684D95219ECB");
  }

  /**
   * Looks up two levels: the outer map by descriptor, then the inner map by position. A missing
   * entry at either level gives null, and a null descriptor is rejected by the not-null check.
   */
  public Object getCachedValue(Descriptor key, CacheKey pos) {
    Intrinsics.checkNotNullParameter(key, "descriptor");
    Map<Object, Object> cell = (Map<Object, Object>) ((ConcurrentHashMap<?, ?>) payload).get(key);
    Object result = null;
    if (cell != null) {
      result = cell.get(pos);
    }
    if (result == null) {
      result = null;
    }
    return result;
  }

  /**
   * Reads the int at offset 20, which writeIntAt20 sets and clearTail zeroes.
   */
  public int readIntAt20() {
    return ByteOps.readInt(20, (byte[]) payload);
  }

  /**
   * Builds the edited keyset and rejects an empty one with GeneralSecurityException; a nonempty
   * one is returned inside a TaggedAction with tag 25. The lock on this holder keeps it from
   * interleaving with createKey.
   */
  public synchronized TaggedAction snapshotKeyset() throws GeneralSecurityException {
    KeysetEditor editor = (KeysetEditor) payload;
    KeySet main = (KeySet) editor.build();
    if (main.size() <= 0) {
      throw new GeneralSecurityException("empty keyset");
    }
    return new TaggedAction(main, 25);
  }

  /**
   * Scans the editor's current keyset, not a newly built one, one key at a time, and returns true
   * on the first matching id.
   */
  public synchronized boolean containsKeyId(int keyId) {
    Iterator<KeyEntry> iterator = Collections.unmodifiableList(((KeySet) ((KeysetEditor) payload).current).getKeys()).iterator();
    while (iterator.hasNext()) {
      if (((KeyEntry) iterator.next()).getId() == keyId)
        return true;
    }
    return false;
  }

  /**
   * Makes key material from the spec and picks a random id that no current key uses. It returns an
   * enabled entry with that material and id, without adding it to the editor.
   */
  public KeyEntry createKey(KeySpec spec) throws GeneralSecurityException {
    synchronized (this) {
      KeyMaterial material = KeyRegistry.createKeyData(spec);
      int i;
      // Java monitors are reentrant, so taking this lock again inside the outer block cannot
      // deadlock; containsKeyId takes it a third time.
      synchronized (this) {
        i = randomKeyId();
        // Each collision draws a new id from the 2147483647 possible values, so the loop ends once
        // an unused id comes up.
        while (containsKeyId(i)) {
          i = randomKeyId();
        }
      }
      PrefixType prefix = spec.getPrefixType();
      PrefixType outputPrefix = prefix;
      // An unknown prefix type becomes TINK, so the returned entry never has UNKNOWN_PREFIX.
      if (prefix == PrefixType.UNKNOWN_PREFIX)
        outputPrefix = PrefixType.TINK;
      t_2 builder = KeyEntry.newBuilder();
      builder.d();
      KeyEntry.setMaterial((KeyEntry) builder.d, material);
      builder.d();
      KeyEntry.setId((KeyEntry) builder.d, i);
      builder.d();
      KeyEntry.markEnabled((KeyEntry) builder.d);
      builder.d();
      KeyEntry.setPrefixType((KeyEntry) builder.d, outputPrefix);
      return (KeyEntry) builder.b();
    }
  }

  /**
   * Both arguments are checked for null before the pair is emitted. A state flow keeps only its
   * latest value, so a collector that falls behind may see only the newest request.
   */
  public void submitRequest(Query request, List params) {
    MutableStateFlow flow = (MutableStateFlow) payload;
    Intrinsics.checkNotNull(request);
    Intrinsics.checkNotNull(params);
    flow.tryEmit(new QueryUpdate(request, params));
  }

  /**
   * Buffer layout used by these writers: an int at 0, a long at 8, an int at 16 (through
   * clearTail), and ints at 20, 24 and 28; bytes 4 to 7 are never written here.
   */
  public void writeIntAt20(int data) { ByteOps.writeInt(data, (byte[]) payload, 20); }
  public void writeIntAt0(int data) { ByteOps.writeInt(data, (byte[]) payload, 0); }
  public void writeLongAt8(long data) { ByteOps.writeLong((byte[]) payload, data, 8); }
  public void writeIntAt24(int data) { ByteOps.writeInt(data, (byte[]) payload, 24); }
  public void writeIntAt28(int data) { ByteOps.writeInt(data, (byte[]) payload, 28); }
  /**
   * Writes the flags at offset 16, then zeroes bytes 20 to 31. For example, after writeIntAt20(5),
   * a call to clearTail(1) makes readIntAt20 return 0.
   */
  public void clearTail(int flags) {
    byte[] buf = (byte[]) payload;
    ByteOps.writeInt(flags, buf, 16);
    Arrays.fill(buf, 20, buf.length, (byte) 0);
  }

  @Override
  public void onSuccess(Object result) {

  }

  /**
   * Type 25 records an "_err" event with origin "auto" at the current time, and throws
   * IllegalStateException for any non-empty app id. Every other type logs an error when the app id
   * is empty and the core exists, or else posts a TaggedRunnable with tag 8, carrying this holder
   * and the arguments, to the host's scheduler.
   */
  public void logEvent(String appId, String eventName, Bundle params) {
    switch (type) {
      case 25: {
        EventRecorder recorder = (EventRecorder) payload;
        if (!TextUtils.isEmpty(appId)) {
          ((AnalyticsCore) recorder.host).getClass();
          throw new IllegalStateException("Unexpected call on client side");
        }
        ((AnalyticsCore) recorder.host).clock.getClass();
        recorder.recordEvent("auto", "_err", params, true, true, System.currentTimeMillis());
        return;
      }
      default: {
        ServiceHost host = (ServiceHost) payload;
        if (TextUtils.isEmpty(appId)) {
          AnalyticsCore core = host.core;
          if (core != null) {
            AnalyticsLog log = core.log;
            // The log is checked through checkInitialized before its error channel is used.
            AnalyticsCore.checkInitialized(log);
            log.error.logWith(eventName, "AppId not known when logging event");
          }
        } else {
          host.scheduler().post(new TaggedRunnable(this, appId, eventName, params, 8));
        }
        return;
      }
    }
  }

  /**
   * Closes the held frame reader.
   */
  @Override
  public void close() {
    ((FrameReader) this.payload).close();
  }

  @Override
  public Signature createSignature(String type) throws NoSuchAlgorithmException {
    return Signature.getInstance(type, (BouncyCastleProvider) payload);
  }

  /**
   * Returns true only when the package "com.android.vending" reports a versionCode of at least
   * 80837300; for example, 80837299 gives false. A missing package lookup or any exception during
   * the lookup is logged as a warning and gives false.
   */
  public boolean isPlayStoreCompatible() {
    AnalyticsCore core = (AnalyticsCore) payload;
    try {
      PackageLookup packageManager = PackageLookups.forContext(core.context);
      int j;
      if (packageManager == null) {
        AnalyticsLog logger = core.log;
        AnalyticsCore.checkInitialized(logger);
        logger.warn.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
        return false;
      }
      PackageInfo packageInfo = packageManager.getInfo(128, "com.android.vending");
      j = packageInfo.versionCode;
      return (j < 80837300) ? false : true;
    } catch (Exception exception) {
      AnalyticsLog logger = core.log;
      AnalyticsCore.checkInitialized(logger);
      logger.warn.logWith(exception, "Failed to retrieve Play Store version for Install Referrer");
      return false;
    }
  }

  /**
   * Builds a new EventStoreHelper on each call from the context in the instance holder, using a
   * fixed name and the class's VERSION constant.
   */
  @Override
  public Object get() {
    Context context = (Context) ((InstanceHolder) payload).instance;
    int i = EventStoreHelper.VERSION;
    return new EventStoreHelper(context, "com.google.android.datatransport.events", i);
  }

  @Override
  public DataStream getData() { return ((DataHolderImpl) payload).data; }
  @Override
  public int getHeight() { return ((FrameReader) payload).getHeight(); }
  @Override
  public int getWidth() { return ((FrameReader) payload).getWidth(); }
  @Override
  public Surface getSurface() { return ((FrameReader) payload).surface(); }
  @Override
  public Mac getMac(String type) throws NoSuchAlgorithmException {
    return Mac.getInstance(type, (BouncyCastleProvider) payload);
  }
  @Override
  public MessageDigest getMessageDigest(String type) throws NoSuchAlgorithmException {
    return MessageDigest.getInstance(type, (BouncyCastleProvider) payload);
  }

  /**
   * Type 3 counts the latch down so that a thread waiting on it can continue. Every other type
   * sets up the licenses screen: it inflates the named layout, binds a LicenseAdapter to the
   * "license_list" view and sends item clicks to an ItemClickHandler with tag 1.
   */
  @Override
  public void onComplete(Task task) {
    switch (this.type) {
      case 3:
        ((CountDownLatch) this.payload).countDown();
        return;

      default: {
        OssLicensesMenuActivity activity = (OssLicensesMenuActivity) payload;
        String str = activity.getPackageName();
        // A destroyed or finishing activity is left alone, so none of its views are touched.
        if (activity.isDestroyed() || activity.isFinishing())
          return;
        // A failed task leaves the activity's own package name in place for the resource lookup.
        if (task.isSuccessful())
          str = (String) task.getResult();
        q_2 resourcesInfo = w_2.w(activity, str);

        activity.P2 = resourcesInfo;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        Resources resources = resourcesInfo.a;
        int i = resources.getIdentifier("libraries_social_licenses_license_menu_activity", "layout", resourcesInfo.b);
        XmlResourceParser xmlResourceParser = resources.getXml(i);
        // Inflates with no parent and without attaching, so the view is added only by
        // setContentView.
        View view = layoutInflater.inflate((XmlPullParser) xmlResourceParser, (ViewGroup) null, false);
        activity.setContentView(view);
        activity.M2 = (ListView) activity.findViewById(activity.P2.a.getIdentifier("license_list", "id", activity.P2.b));
        LicenseAdapter adapter = new LicenseAdapter(activity, activity);
        activity.N2 = adapter;
        activity.M2.setAdapter(adapter);
        activity.M2.setOnItemClickListener(new ItemClickHandler(this, 1));
        return;
      }
    }
  }

  /**
   * Type 13 forwards the billing result and finishes the activity. Every other type sends the
   * result to the screen that started the oldest pending launch.
   */
  @Override
  public void onActivityResult(Object event) {
    switch (this.type) {
      case 13: {
        ActivityResult result = (ActivityResult) event;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.payload;
        proxyBillingActivityV2.getClass();
        Intent intent = result.getData();
        // The result receiver always gets the billing response code, and the activity always
        // finishes. A log line is written only when the result was not OK or the response code
        // was not 0.
        int i1 = o0_2.c(intent, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = proxyBillingActivityV2.I2;
        if (receiver != null) {
          receiver.send(i1, intent == null ? null : intent.getExtras());
        }
        int i = result.getResultCode();
        if (i != Activity.RESULT_OK || i1 != 0) {
          StringBuilder stringBuilder = new StringBuilder("Alternative billing only dialog finished with resultCode ");
          stringBuilder.append(i);
          stringBuilder.append(" and billing's responseCode: ");
          stringBuilder.append(i1);
          o0_2.f("ProxyBillingActivityV2", stringBuilder.toString());
        }
        proxyBillingActivityV2.finish();
        return;
      }

      default: {
        ActivityResult result = (ActivityResult) event;
        ScreenManager manager = (ScreenManager) this.payload;
        // pollFirst removes the oldest record, so each result uses up exactly one launch, and
        // results are matched to launches in the order those were queued.
        LaunchRecord record = (LaunchRecord) manager.pendingLaunches.pollFirst();
        if (record == null) {
          Log.w("FragmentManager", "No IntentSenders were started for " + this);
          return;
        }
        String str = record.who;
        Screen screen = manager.store.findByWho(str);
        if (screen == null) {
          Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + str);
          return;
        }
        int i = result.getResultCode();
        Intent intent = result.getData();
        int j = record.requestCode;
        // The result goes to the screen with the request code saved when the launch was recorded,
        // not a code taken from the result.
        screen.deliverResult(j, i, intent);
      }
    }
  }

  /**
   * Asks the held provider for its "DEFAULT" SecureRandom algorithm.
   */
  @Override
  public SecureRandom getSecureRandom() throws NoSuchAlgorithmException {
    return SecureRandom.getInstance("DEFAULT", (BouncyCastleProvider) payload);
  }

  /**
   * A failed future closes the held frame handle; the success callback leaves the handle as it is.
   */
  @Override
  public void onFailure(Throwable th) {
    ((FrameHandle) payload).close();
  }

  /**
   * The callback is wrapped in a ListenerAdapter with tag 4, bound to this holder, and registered
   * on the reader to run on the given executor.
   */
  @Override
  public void addListener(FrameListener callback, Executor exec) {
    ((FrameReader) payload).setListener(new ListenerAdapter(this, 4, callback), exec);
  }

  /**
   * Acquires the next frame from the reader; a null passes through wrapFrame unchanged.
   */
  @Override
  public Frame getCameraInfo() {
    return wrapFrame(((FrameReader) payload).acquireNext());
  }

  @Override
  public int getLensFacing() {
    return ((FrameReader) payload).getCapacity();
  }

  /**
   * Only a failed, non-cancelled task carrying an ApiFailure is remapped: codes 43001, 43002,
   * 43003 and 17 go to the fallback client, 43000 gives a failed task with an internal-error
   * message, and 15 gives a failed task with a timeout message. Every other task is returned
   * unchanged.
   */
  @Override
  public Object then(Task task) {
    IdClient owner = (IdClient) payload;
    if (!task.isSuccessful() && !task.isCanceled()) {
      Exception e = task.getException();
      if (e instanceof ApiFailure) {
        ApiFailure failure = (ApiFailure) e;
        int errorCode = failure.status.code;
        if (errorCode == 43001 || errorCode == 43002
            || errorCode == 43003 || errorCode == 17) {
          return ((FallbackClient) owner.fallback).fetch();
        }
        if (errorCode == 43000) {
          return Tasks.forException(new Exception(
              "Failed to get app set ID due to an internal error. Please try again later."));
        }
        if (errorCode == 15) {
          return Tasks.forException(new Exception(
              "The operation to get app set ID timed out. Please try again later."));
        }
      }
    }
    return task;
  }

  /**
   * Returns the payload itself as the event source.
   */
  @Override
  public EventSource getEventSource() {
    return (EventSource) payload;
  }

  /**
   * Shared by every crypto holder. It is written only under the class lock in the constructor, and
   * volatile so that other threads see it once it has been set.
   */
  public static volatile BouncyCastleProvider bouncyCastleProvider;
}
