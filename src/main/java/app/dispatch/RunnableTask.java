/*
 * Bundles many small deferred jobs into one Runnable: the integer kind picks a branch in run(),
 * and three untyped slots (payload, context, target) hold whatever that branch casts them to. The
 * constructors differ mainly in which argument lands in which slot, so a caller must match both
 * the kind and the slot order the chosen case expects, or run() fails with a ClassCastException.
 * The branches enable work-constraint proxy receivers, acknowledge a received message, track and
 * start work, pace report sends, dispatch consent actions and preload a consent form, and build a
 * client-info record. Others validate and possibly rewrite analytics events, fetch a URL and post
 * the response to a worker queue, read the app instance id, route cookie-dependent ad requests and
 * start a view animation. Each run() executes one branch and returns. Several branches block the
 * calling thread by sleeping, waiting on futures or doing network I/O, so running those kinds on
 * the main thread would stall it.
 */
package app.dispatch;

import shared.AppSettings;
import shared.Format;
import shared.ReportData;
import shared.ReportSender;

import messaging.ApiRequest;
import messaging.IntentEnvelope;
import messaging.MainThreadExecutor;
import messaging.MessengerClient;
import messaging.ServiceState;

import logging.DebugLogger;

import core.ActionTask;
import core.Dispatcher;
import core.ErrorCodes;
import core.EventCode;
import core.EventSink;
import core.ResultHolder;

import consent.ActionHandler;
import consent.ChainFactory;
import consent.ConsentComponent;
import consent.ConsentController;
import consent.ConsentForm;
import consent.ConsentState;
import consent.ContentWrapper;
import consent.DataHolder;
import consent.FormHolder;
import consent.MainHandler;
import consent.Provider;

import telemetry.ResponseBuilder;

import imaging.AppInfo;
import imaging.Info;
import imaging.LocaleSet;
import imaging.Stage;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import app.util.MultiHolder;
import app.adapter.DelegatingAdapter;

import com.google.android.gms.common.internal.D_2;
import com.google.android.gms.internal.ads.zzbmm;
import com.google.android.gms.internal.ads.zzbtx;
import com.google.android.gms.internal.ads.zzcfk;
import com.google.android.gms.internal.ads.zzdsr;
import com.google.android.gms.internal.ads.zzdsu;
import com.google.android.gms.internal.measurement.J_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import analytics.InstanceIdProvider;
import analytics.ConnectionHandler;
import analytics.TaskMessage;
import analytics.AnalyticsLogger;
import analytics.AppMeasurement;
import analytics.MeasurementConfig;
import analytics.WorkQueue;
import analytics.JobCompleter;
import analytics.ConnectionHost;
import analytics.EventProcessor;
import analytics.Validator;
import analytics.ConsentType;
import analytics.Event;
import analytics.EventParams;
import analytics.EventNames;
import analytics.EventProperty;
import analytics.EventRecord;
import analytics.Batch;
import analytics.AppContext;

import ads.AdServices;

import adrequest.ImageSource;

import async.CrashReport;

import adconfig.AdParams;
import adconfig.AdSize;
import adholders.AdHolder;
import adloading.AdEventListener;
import adloading.AdLoader;
import components.ComponentEnabler;
import components.FunctionHolder;
import factories.ProviderFactory;
import futures.ResultFuture;
import helpers.Notifier;
import locales.LocaleListImpl;
import locales.LocaleListWrapper;
import metadata.Metadata;
import posting.FormPoster;
import retry.RetryPolicy;
import runners.Runner;
import scheduling.WorkStore;
import sessions.SessionStore;
import sessions.ValueSink;
import slots.Slot;
import targets.ViewTarget;
import workspec.WorkSpec;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

import viewstate.ViewState;

import cookies.CookieEntry;
import cookies.CookieRouter;
import cookies.ResponseCallback;
import cookies.WebCookieRequest;

import listeners.Listener;

import work.WorkLog;

import views.ViewUtils;
import views.AnimatorInfo;

// Runs one of several deferred jobs, chosen by kind.
public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 27 have their own case, and any other value falls
     * to the default branch, which waits on a future. Because the field is final, a task cannot be
     * switched to another job after construction.
     */
    public final int kind;
    /**
     * The three slots carry no fixed meaning. Each case in run() reads and casts them in its own
     * way, so the same slot holds an Intent for kind 0, a URL for kind 16 and a View for kind 27.
     */
    public Object payload;
    public Object context;
    public Object target;

    /**
     * Leaves all three slots null. Any case that reads them needs its public fields assigned
     * before run() is called, or the first cast or dereference throws.
     */
    public RunnableTask(int kind) {
        this.kind = kind;
    }

    /**
     * Builds a kind 11 task. The holder's value must be a DataHolder, because run() writes the
     * stage into it and reads Info from its second field.
     */
    public RunnableTask(AppInfo appInfo, ResultHolder holder, String component) {
        this.kind = 11;
        this.payload = appInfo;
        this.context = holder;
        this.target = component;
    }

    /**
     * The argument order differs from the slot order: the Context goes to context, first to
     * payload and second to target.
     */
    public RunnableTask(Context arg, Object first, Object second, int kind) {
        this.kind = kind;
        this.context = arg;
        this.payload = first;
        this.target = second;
    }

    public RunnableTask(Object payload, Object context, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.context = context;
        this.target = target;
    }

    /**
     * Same slots as the four-argument Object constructor, but target is taken first. The boolean
     * only distinguishes the signature and is not stored.
     */
    public RunnableTask(Object target, Object payload, Object context, int kind, boolean dummy) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    /**
     * Builds a kind 16 fetch. The name is only passed to D_2.e and is not kept. The listener lands
     * in context, but the fetch branch never reads context, since results go through onResponse to
     * the handler's queue.
     */
    public RunnableTask(ConnectionHandler handler, String name, URL url, Listener listener) {
        this.kind = 16;
        this.target = handler;
        D_2.e(name);
        this.payload = url;
        this.context = listener;
    }

    /**
     * Builds a kind 27 task. The AnimatorInfo argument is not stored anywhere, so only the view,
     * state and animator reach startAnimation().
     */
    public RunnableTask(View view, AnimatorInfo info, ViewState state, ValueAnimator animator) {
        this.kind = 27;
        this.payload = view;
        this.context = state;
        this.target = animator;
    }

    /**
     * Holds the monitor of the AtomicReference in payload for the whole lookup, so a thread
     * waiting on that reference wakes only after the value has been written or cleared. On a
     * RemoteException or a null service the reference keeps whatever it held before.
     */
    private final void loadAppInstanceId() {
        synchronized (this.payload) {
            try {
                // Consent is checked first. When analytics storage is denied, the service is never
                // asked, and the cached id is wiped everywhere.
                if (((AppMeasurement) this.target).getPreferences().getConsentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                    AppMeasurement measurement = (AppMeasurement) this.target;
                    InstanceIdProvider service = measurement.service;
                    if (service == null) {
                        measurement.getLogger().error.log("Failed to get app instance id");
                        return;
                    } else {
                        ((AtomicReference) this.payload).set(service.getAppInstanceId((AppContext) this.context));
                        final String appInstanceId = (String) ((AtomicReference) this.payload).get();
                        // A null id is not written into the session or preferences caches, so an
                        // earlier cached id survives a lookup that returns null.
                        if (appInstanceId != null) {
                            ((AppMeasurement) this.target).getSession().setCachedAppInstanceId(appInstanceId);
                            ((AppMeasurement) this.target).getPreferences().appInstanceId.set(appInstanceId);
                        }
                        ((AppMeasurement) this.target).refreshConnection();
                        // Every return in this method, including the null-service and exception
                        // paths, still runs the finally block, so a waiter on the reference is
                        // notified on every path.
                        return;
                    }
                } else {
                    ((AppMeasurement) this.target).getLogger().warning.log("Analytics storage consent denied; will not get app instance id");
                    ((AppMeasurement) this.target).getSession().setCachedAppInstanceId(null);
                    ((AppMeasurement) this.target).getPreferences().appInstanceId.set(null);
                    ((AtomicReference) this.payload).set(null);
                    return;
                }
            } catch (RemoteException e) {
                ((AppMeasurement) this.target).getLogger().error.logValue(e, "Failed to get app instance id");
                return;
            } finally {
                ((AtomicReference) this.payload).notify();
            }
        }
    }

    /**
     * The saved view state is applied to the view before the animator starts, so the two steps
     * happen in that order on the thread that runs the task.
     */
    private final void startAnimation() {
        ViewState state = (ViewState) this.context;
        ViewUtils.apply((View) this.payload, state);
        ((ValueAnimator) this.target).start();
    }

    /**
     * Packs one fetch outcome into a TaskMessage owned by this task and posts it to the handler's
     * work queue, so the result is handled on the queue's side rather than on the thread that did
     * the network I/O. For failures, error or body is null, and headers can be null when the
     * connection never answered.
     */
    public void onResponse(int code, IOException error, byte[] body, Map map) {
        WorkQueue queue = ((ConnectionHandler) this.target).getQueue();
        TaskMessage message = new TaskMessage(0);
        message.owner = this;
        message.code = code;
        message.error = error;
        message.body = body;
        message.headers = map;
        queue.post(message);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Kind 0 turns the four constraint proxy receiver components on or off to match
                // the broadcast extras.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.target;
                Context appContext = (Context) this.context;
                Intent intent = (Intent) this.payload;
                try {
                    // A missing extra reads as false, so any proxy not named in the intent is
                    // disabled.
                    boolean batteryNotLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String msg = "Updating proxies: BatteryNotLowProxy enabled (" + batteryNotLowEnabled + "), BatteryChargingProxy enabled (" + batteryChargingEnabled + "), StorageNotLowProxy (" + storageNotLowEnabled + "), NetworkStateProxy enabled (" + networkStateEnabled + ")";
                    WorkLog.get().debug(ConstraintProxyUpdateReceiver.a, msg);
                    ComponentEnabler.setEnabled(appContext, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLowEnabled);
                    ComponentEnabler.setEnabled(appContext, ConstraintProxy.BatteryChargingProxy.class, batteryChargingEnabled);
                    ComponentEnabler.setEnabled(appContext, ConstraintProxy.StorageNotLowProxy.class, storageNotLowEnabled);
                    ComponentEnabler.setEnabled(appContext, ConstraintProxy.NetworkStateProxy.class, networkStateEnabled);
                    return;
                } finally {
                    // The pending broadcast result is finished in finally, so it is released even
                    // when enabling a component throws.
                    pendingResult.finish();
                }
            }
            case 1: {
                // Kind 1 acknowledges a received message when it carries an id. The id is looked
                // up under "google.message_id" first and then under "message_id".
                IntentEnvelope envelope = (IntentEnvelope) this.payload;
                Intent intent = envelope.intent;
                String messageId = intent.getStringExtra("google.message_id");
                Task task;
                // With no usable id, no request is sent and an already-completed task with a null
                // result stands in, so the latch listener below is still attached in both cases.
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent messageIntent = envelope.intent;
                    String id = messageIntent.getStringExtra("google.message_id");
                    bundle.putString("google.message_id", id == null ? messageIntent.getStringExtra("message_id") : id);
                    Intent productIntent = envelope.intent;
                    Integer productId = null;
                    // hasExtra is checked first because getIntExtra cannot tell a missing product
                    // id from a stored 0. An absent id is left out of the bundle rather than sent
                    // as 0.
                    if (productIntent.hasExtra("google.product_id")) {
                        productId = productIntent.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", productId);
                    }
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerClient client = MessengerClient.getInstance((Context) this.context);
                    int requestId;
                    // The counter is read and bumped under the client's monitor so concurrent
                    // senders get distinct ids. If nextRequestId is 5, this request uses 5 and the
                    // next one gets 6.
                    synchronized (client) {
                        requestId = client.nextRequestId++;
                    }
                    task = client.send(new ApiRequest(requestId, 2, bundle, 0));
                }
                MainThreadExecutor executor = MainThreadExecutor.INSTANCE;
                CountDownLatch latch = (CountDownLatch) this.target;
                // The completion listener is built from the latch in target and runs on the
                // main-thread executor, whether the task came from a real send or from the null-id
                // shortcut.
                task.addOnCompleteListener(executor, new MultiHolder(latch, 3));
                return;
            }
            case 2: {
                // Kind 2 starts tracking one work spec, whose id is in context and whose store is
                // in target.
                WorkSpec spec = ((WorkDatabase) this.payload).n().j((String) this.context);
                // A missing spec or one without constraints is ignored, so only constrained work
                // reaches the tracker.
                if (spec != null && spec.hasConstraints()) {
                    Object lock = ((WorkStore) this.target).lock;
                    synchronized (lock) {
                        ((WorkStore) this.target).specsById.put((String) this.context, spec);
                        ((WorkStore) this.target).trackedSpecs.add(spec);
                        WorkStore store = (WorkStore) this.target;
                        // The tracker receives the whole tracked list, not just the new spec, and
                        // this happens inside the same lock as the map and list updates, so it
                        // never sees a half-updated set.
                        store.tracker.replace(store.trackedSpecs);
                    }
                }
                return;
            }
            case 3:
                ((SessionStore) this.payload).processor.startWork((String) this.context, (DataHolder) this.target);
                return;
            case 4: {
                // Kind 4 sends one report and then sleeps for a backoff delay before the thread is
                // free again.
                RetryPolicy policy = (RetryPolicy) this.target;
                ReportData report = (ReportData) this.payload;
                policy.sendReport(report, (CrashReport) this.context);
                ((AtomicInteger) policy.counter.value).set(0);
                // The base delay is the interval between sends at the configured rate. At 10 per
                // minute it is 6000 ms. A rate of 0 gives an infinite double, which the one-hour
                // cap below turns into 3,600,000 ms.
                double baseDelay = 60000.0 / policy.ratePerMinute;
                double attempts = policy.attemptCount();
                // The delay grows as base to the power of attempts and is capped at one hour. With
                // a 6000 ms base delay, base 2 and 3 attempts, it is 8 × 6000 = 48000 ms, logged
                // as "48.00 s".
                double min = Math.min(3.6E6d, Math.pow(policy.base, attempts) * baseDelay);
                Locale locale = Locale.US;
                // Locale.US keeps a dot as the decimal separator in the log line whatever the
                // device locale is.
                String str = "Delay for: " + String.format(locale, "%.2f", min / 1000.0) + " s for report: " + report.sessionId;
                // The debug line is built every time but written only when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", str, null);
                }
                try {
                    // The sleep blocks the thread running this task. An interrupt cuts it short
                    // without a log entry or a restored interrupt flag.
                    Thread.sleep((long) min);
                } catch (InterruptedException e) {
                    // Ignore
                }
                return;
            }
            case 5: {
                EventSink sink = (EventSink) this.payload;
                // The getClass() calls in this switch act as null checks, throwing
                // NullPointerException before any side effect when the slot is empty.
                sink.getClass();
                EventCode code = ErrorCodes.TIMED_OUT;
                // The timeout is logged on the sink before the sender is told, and the same
                // TIMED_OUT code is passed to both.
                sink.logResult(24, 4, code);
                String token = ((Metadata) this.target).token;
                ((ReportSender) this.context).onResult(code, token);
                return;
            }
            case 6:
                ((Dispatcher) this.payload).handleAdapters((DelegatingAdapter) this.context, (DelegatingAdapter) this.target);
                return;
            case 7:
                ((Dispatcher) this.payload).handleResult((ReportSender) this.target, (Metadata) this.context);
                return;
            case 8:
                ((Dispatcher) this.payload).handleSettings((AppSettings) this.context, (Listener) this.target);
                return;
            case 9: {
                // Kind 9 runs a named action with JSON arguments against a list of handlers. An
                // empty or null name is logged and nothing runs.
                String action = (String) this.payload;
                if (!TextUtils.isEmpty(action)) {
                    // The name is lower-cased with the default locale before it is logged and
                    // passed to the handlers.
                    String actionName = action.toLowerCase();
                    String args = (String) this.context;
                    JSONObject jSONObject;
                    // Empty or null arguments become an empty JSON object. Unparsable arguments
                    // end the task without trying any handler.
                    if (TextUtils.isEmpty(args)) {
                        jSONObject = new JSONObject();
                    } else {
                        try {
                            jSONObject = new JSONObject(args);
                        } catch (JSONException e) {
                            Log.d("UserMessagingPlatform", "Action[" + actionName + "]: failed to parse args: " + args);
                            return;
                        }
                    }
                    Log.d("UserMessagingPlatform", "Action[" + actionName + "]: " + jSONObject.toString());
                    int index = 0;
                    // The first handler that reports success ends the search.
                    while (true) {
                        ActionHandler[] handlers = (ActionHandler[]) this.target;
                        if (index >= handlers.length) {
                            return;
                        }
                        ActionHandler handler = handlers[index];
                        ActionTask actionTask = new ActionTask(handler, actionName, jSONObject, 5);
                        FutureTask task = new FutureTask<>(actionTask);
                        // Each handler runs on its own executor, but this thread blocks on get()
                        // before trying the next one, so handlers are tried strictly in order.
                        // With handlers [A, B, C], where A returns false, B throws and C returns
                        // true, all three run and C ends the search. If none returns true, the
                        // loop ends when the array is exhausted.
                        handler.getExecutor().execute(task);
                        try {
                            if ((Boolean) task.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            // A failing or interrupted handler is only logged, and the loop moves
                            // on to the next handler instead of giving up.
                            Log.d("UserMessagingPlatform", Format.concat("Failed to run Action[", actionName, "]: "), e.getCause());
                        } catch (InterruptedException e) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + actionName + "]: ", e);
                        }
                        index++;
                    }
                } else {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
            }
            case 10: {
                // Kind 10 posts a Runner for the view target to the controller's main handler and
                // then, unless the service status is 2, preloads and caches a consent form.
                ConsentController controller = (ConsentController) this.payload;
                controller.getClass();
                ViewTarget viewTarget = (ViewTarget) this.context;
                Runner runner = new Runner(viewTarget, 23);
                Handler handler = (Handler) controller.main;
                handler.post(runner);
                if (((ServiceState) this.target).status != 2) {
                    ConsentState state = (ConsentState) controller.stateHolder;
                    ConsentForm form = (ConsentForm) state.formResources.get();
                    // Without form resources nothing is built or cached, and the error is only
                    // logged.
                    if (form == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        ConsentComponent component = (ConsentComponent) state.componentProvider.get();
                        component.getClass();
                        ConsentController module = component.controller;
                        ContentWrapper appWrapper = (ContentWrapper) module.main;
                        // The provider graph is wired by hand here. The function provider wraps
                        // the module's main wrapper and feeds both factories, so the form loader
                        // and the result holder share it.
                        Provider functionProvider = Provider.of(new FunctionHolder(appWrapper, 16));
                        ContentWrapper formWrapper = new ContentWrapper(form);
                        MultiHolder holder = new MultiHolder(18, false);
                        ContentWrapper moduleWrapper = (ContentWrapper) module.main;
                        Provider cacheProvider = (Provider) module.cacheProvider;
                        ChainFactory chainFactory = (ChainFactory) module.chainFactory;
                        Provider executorProvider = (Provider) module.executorProvider;
                        ProviderFactory providerFactory = new ProviderFactory(moduleWrapper, functionProvider, cacheProvider, chainFactory, holder, executorProvider, 4);
                        ResultHolder resultHolder = new ResultHolder(functionProvider, providerFactory, 16, false);
                        Provider loaderProvider = (Provider) module.loaderProvider;
                        Provider formProvider = Provider.of(new ProviderFactory(moduleWrapper, loaderProvider, functionProvider, executorProvider, formWrapper, resultHolder, 3));
                        // The holder was created just above with an empty payload. A non-null
                        // value throws instead of being overwritten, so it is filled exactly once
                        // before resolve() is called.
                        if (holder.payload != null) {
                            throw new IllegalStateException();
                        }
                        holder.payload = formProvider;
                        FormHolder formHolder = (FormHolder) holder.resolve();
                        // The preloaded flag is set before the holder is posted, so the FormPoster
                        // run on the main handler sees it already marked.
                        formHolder.preloaded = true;
                        MainHandler.HANDLER.post(new FormPoster(state, 9, formHolder));
                    }
                }
                return;
            }
            case 11: {
                // Kind 11 fills in a client-info record for the component name in target and
                // stores it in the holder's result before logging the holder.
                AppInfo appInfo = (AppInfo) this.payload;
                ResultHolder holder = (ResultHolder) this.context;
                Stage stage = Stage.INPUT_IMAGE_CONSTRUCTION;
                String component = (String) this.target;
                DataHolder data = (DataHolder) holder.value;
                data.first = stage;
                Info info = (Info) data.second;
                String version;
                // A missing Info, a null version or an empty version all become "NA".
                if (info != null) {
                    version = info.version;
                    if (version == null || version.isEmpty()) {
                        version = "NA";
                    }
                } else {
                    version = "NA";
                }
                ResponseBuilder builder = new ResponseBuilder();
                builder.appId = appInfo.appId;
                builder.appVersion = appInfo.appVersion;
                LocaleSet languageTags;
                // The system language tags are collected once and cached.
                synchronized (AppInfo.class) {
                    // The tags come from the system configuration, not the app's resources. Once
                    // the cached set is non-null, later changes to the system locales are not
                    // picked up.
                    languageTags = AppInfo.languageTags;
                    if (languageTags == null) {
                        LocaleList localeList = Resources.getSystem().getConfiguration().getLocales();
                        LocaleListWrapper locales = new LocaleListWrapper(new LocaleListImpl(localeList));
                        // The buffer starts with room for four tags and is only grown when a fifth
                        // tag arrives.
                        Object[] tags = new Object[4];
                        int count = 0;
                        int index = 0;
                        while (index < locales.size()) {
                            Locale locale = locales.impl.locales.get(index);
                            String tag = locale.toLanguageTag();
                            tag.getClass();
                            int next = count + 1;
                            int length = tags.length;
                            // Grow the array by half when it is full.
                            if (length < next) {
                                // New capacity is old length plus half plus one, so 4 grows to 7
                                // and 7 grows to 11. If that is still too small, twice the highest
                                // power of two in the count is used instead, and a negative result
                                // from int overflow is clamped to Integer.MAX_VALUE.
                                int capacity = length + (length >> 1) + 1;
                                if (capacity < next) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    capacity = highestOneBit + highestOneBit;
                                }
                                if (capacity < 0) {
                                    capacity = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, capacity);
                            }
                            tags[count] = tag;
                            index++;
                            count = next;
                        }
                        // A locale list with no entries maps to the shared EMPTY set instead of a
                        // new zero-length one.
                        if (count == 0) {
                            languageTags = LocaleSet.EMPTY;
                        } else {
                            languageTags = new LocaleSet(tags, count);
                        }
                        AppInfo.languageTags = languageTags;
                    }
                }
                builder.languages = languageTags;
                builder.isClient = Boolean.TRUE;
                builder.sdkVersion = version;
                builder.component = component;
                // An explicit sender override wins. The supplier is only consulted when no
                // override is present.
                builder.senderId = appInfo.senderOverride.isPresent() ? (String) appInfo.senderOverride.get() : appInfo.senderSupplier.get();
                builder.channel = 10;
                builder.mode = appInfo.mode;
                holder.result = builder;
                appInfo.logger.log(holder);
                return;
            }
            case 12: {
                // Kind 12 stores or clears one batch on the worker thread. A null property value
                // means clear, and anything else is saved.
                EventProcessor processor = (EventProcessor) this.target;
                processor.validator.checkWorker();
                Batch batch = (Batch) this.payload;
                Object value = batch.property.getValue();
                AppContext app = (AppContext) this.context;
                if (value == null) {
                    processor.validator.clearBatch(batch, app);
                } else {
                    processor.validator.saveBatch(batch, app);
                }
                return;
            }
            case 13: {
                // Kind 13 routes one event through an optional rule engine before it reaches the
                // processor. The processor is called once for the main event, original or edited,
                // plus once for each event the engine created.
                EventProcessor processor = (EventProcessor) this.target;
                processor.getClass();
                Event event = (Event) this.payload;
                boolean isCampaign = "_cmp".equals(event.name);
                Validator validator = processor.validator;
                // Only "_cmp" events with a non-empty parameter bundle whose "_cis" source is one
                // of the two referrer values are renamed to "_cmpx". Origin, timestamp and
                // parameters are kept. All other events pass through unchanged.
                if (isCampaign) {
                    EventParams params = event.params;
                    if (params != null) {
                        BaseBundle bundle = params.bundle;
                        if (bundle.size() != 0) {
                            String source = bundle.getString("_cis");
                            // Campaign events from the install referrer are renamed before processing.
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                AnalyticsLogger logger = validator.getLogger();
                                String description = event.toString();
                                logger.debug.logValue(description, "Event has been filtered ");
                                String origin = event.origin;
                                long timestamp = event.timestamp;
                                EventParams filteredParams = event.params;
                                event = new Event("_cmpx", filteredParams, origin, timestamp);
                            }
                        }
                    }
                }
                String eventName = event.name;
                MeasurementConfig config = validator.config;
                EventRecord records = validator.records;
                Validator.checkInitialized(config);
                AppContext app = (AppContext) this.context;
                String packageName = app.packageName;
                // An app with an empty package name, no EES config or a config whose o() is 0
                // skips the engine, and its event is processed as is at the end of the case.
                if (!TextUtils.isEmpty(packageName)) {
                    com.google.android.gms.internal.measurement.N0_2 eesConfig = (com.google.android.gms.internal.measurement.N0_2) config.eesConfigs.get(packageName);
                    if (eesConfig != null && eesConfig.o() != 0) {
                        DebugLogger verbose = validator.getLogger().verbose;
                        String configuredPackage = app.packageName;
                        verbose.logValue(configuredPackage, "EES config found for");
                        MeasurementConfig loadedConfig = validator.config;
                        Validator.checkInitialized(loadedConfig);
                        v_2 engine = null;
                        if (!TextUtils.isEmpty(configuredPackage)) {
                            engine = (v_2) loadedConfig.eesCache.get(configuredPackage);
                        }
                        // A config without a loaded engine in the cache falls back to processing
                        // the event unchanged.
                        if (engine == null) {
                            validator.getLogger().verbose.logValue(configuredPackage, "EES not loaded for");
                            processor.process(event, app);
                            return;
                        }
                        boolean applied = false;
                        try {
                            Validator.checkInitialized(records);
                            HashMap hashMap = EventRecord.toMap(event.params.toBundle(), true);
                            String translated = EventNames.translate(eventName, EventNames.SOURCE_NAMES, EventNames.TARGET_NAMES);
                            // The engine sees the translated event name when one exists and
                            // otherwise the original name. The parameters are converted from the
                            // bundle into a map.
                            String engineName = translated == null ? eventName : translated;
                            applied = engine.b(new com.google.android.gms.internal.measurement.c_2(engineName, event.timestamp, hashMap));
                        } catch (J_2 e) {
                            AnalyticsLogger logger = validator.getLogger();
                            String appId = app.appId;
                            logger.error.logValues(appId, "EES error. appId, eventName", eventName);
                        }
                        if (!applied) {
                            validator.getLogger().verbose.logValue(eventName, "EES was not applied to event");
                            processor.process(event, app);
                            return;
                        }
                        DataHolder engineState = engine.c;
                        // The engine state holds the possibly edited event in first and the
                        // original in second. Only when they differ is the edited copy converted
                        // back and processed in place of the original.
                        boolean unchanged = ((com.google.android.gms.internal.measurement.c_2) engineState.first).equals((com.google.android.gms.internal.measurement.c_2) engineState.second);
                        DataHolder currentState = engine.c;
                        if (!unchanged) {
                            validator.getLogger().verbose.logValue(eventName, "EES edited event");
                            Validator.checkInitialized(records);
                            processor.process(EventRecord.toEvent((com.google.android.gms.internal.measurement.c_2) currentState.first), app);
                        } else {
                            processor.process(event, app);
                        }
                        // Any events the engine created are processed after the main event, in
                        // list order, each converted back from the engine's form.
                        if (!((ArrayList) engine.c.third).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 created : (ArrayList<com.google.android.gms.internal.measurement.c_2>) currentState.third) {
                                AnalyticsLogger logger = validator.getLogger();
                                String createdName = created.a;
                                logger.verbose.logValue(createdName, "EES logging created event");
                                Validator.checkInitialized(records);
                                processor.process(EventRecord.toEvent(created), app);
                            }
                        }
                        return;
                    }
                }
                processor.process(event, app);
                return;
            }
            case 14: {
                // Kind 14 passes the event and the string in context to the validator on the
                // worker thread.
                EventProcessor processor = (EventProcessor) this.target;
                processor.validator.checkWorker();
                processor.validator.logEvent((Event) this.payload, (String) this.context);
                return;
            }
            case 15: {
                // Kind 15 mirrors kind 12 for a single property. A null value deletes it by name,
                // and any other value is saved.
                EventProcessor processor = (EventProcessor) this.target;
                processor.validator.checkWorker();
                EventProperty property = (EventProperty) this.payload;
                Object value = property.getValue();
                AppContext app = (AppContext) this.context;
                if (value == null) {
                    processor.validator.deleteProperty(property.name, app);
                } else {
                    processor.validator.saveProperty(property, app);
                }
                return;
            }
            case 16: {
                // Kind 16 fetches the URL in payload. It checks that the queue is ready and that
                // the call is on its worker thread before any I/O is done.
                WorkQueue queue = ((ConnectionHost) ((ConnectionHandler) this.target).host).queue;
                ConnectionHost.checkReady(queue);
                queue.checkOnWorker();
                Map<String, List<String>> headers = null;
                int responseCode = 0;
                HttpURLConnection connection = null;
                byte[] body;
                try {
                    URL url = (URL) this.payload;
                    synchronized (com.google.android.gms.internal.measurement.O_2.class) {
                    }
                    URLConnection opened = url.openConnection();
                    // A URL whose scheme yields a non-HTTP connection is reported through the
                    // IOException path with response code 0.
                    if (!(opened instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    connection = (HttpURLConnection) opened;
                    // Redirects are not followed, so a 3xx status comes back as the response code.
                    // Connect and read timeouts are 60 s and 61 s.
                    connection.setDefaultUseCaches(false);
                    connection.setConnectTimeout(60000);
                    connection.setReadTimeout(61000);
                    connection.setInstanceFollowRedirects(false);
                    connection.setDoInput(true);
                    // getResponseCode() performs the request. An IOException before it leaves
                    // responseCode at 0 and headers null in the reported result.
                    responseCode = connection.getResponseCode();
                    headers = connection.getHeaderFields();
                    body = ConnectionHandler.readBody(connection);
                } catch (IOException e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    // Each path that enters the try calls onResponse exactly once. An IOException
                    // is reported with its exception and a null body, and other throwables are
                    // reported with neither and then rethrown.
                    onResponse(responseCode, e, null, headers);
                    return;
                } catch (Throwable e) {
                    if (connection != null) {
                        connection.disconnect();
                    }
                    onResponse(responseCode, null, null, headers);
                    throw e;
                }
                // On success the connection is closed before the result is posted. The body has
                // already been read into memory by this point.
                connection.disconnect();
                onResponse(responseCode, null, body, headers);
                return;
            }
            case 17:
                loadAppInstanceId();
                return;
            case 18: {
                // Kind 18 repeats the app instance id lookup but hands the result to the callback
                // in context instead of a shared reference. With no service or denied consent, the
                // callback gets null.
                AppContext app = (AppContext) this.payload;
                U_2 callback = (U_2) this.context;
                AppMeasurement measurement = (AppMeasurement) this.target;
                String appInstanceId = null;
                // The callback always receives the id, or null when it could not be read.
                try {
                    if (measurement.getPreferences().getConsentSettings().isAllowed(ConsentType.ANALYTICS_STORAGE)) {
                        InstanceIdProvider service = measurement.service;
                        if (service == null) {
                            measurement.getLogger().error.log("Failed to get app instance id");
                            return;
                        }
                        // As in the locked variant, a null id leaves the session and preferences
                        // caches untouched, and the connection is still refreshed.
                        appInstanceId = service.getAppInstanceId(app);
                        if (appInstanceId != null) {
                            measurement.getSession().setCachedAppInstanceId(appInstanceId);
                            measurement.getPreferences().appInstanceId.set(appInstanceId);
                        }
                        measurement.refreshConnection();
                        return;
                    }
                    measurement.getLogger().warning.log("Analytics storage consent denied; will not get app instance id");
                    measurement.getSession().setCachedAppInstanceId(null);
                    measurement.getPreferences().appInstanceId.set(null);
                } catch (RemoteException e) {
                    measurement.getLogger().error.logValue(e, "Failed to get app instance id");
                } finally {
                    measurement.getUtils().returnString(appInstanceId, callback);
                }
                return;
            }
            case 19: {
                // Kind 19 forwards the default event parameter bundle to the service. With no
                // service, or on a RemoteException, the bundle is dropped after logging and is not
                // retried.
                AppContext app = (AppContext) this.payload;
                AppMeasurement measurement = (AppMeasurement) this.target;
                InstanceIdProvider service = measurement.service;
                if (service == null) {
                    measurement.getLogger().error.log("Failed to send default event parameters to service");
                    return;
                }
                try {
                    service.setDefaultEventParameters((Bundle) this.context, app);
                    return;
                } catch (RemoteException e) {
                    measurement.getLogger().error.logValue(e, "Failed to send default event parameters to service");
                    return;
                }
            }
            case 20: {
                // Kind 20 logs that the last upload was processed and then finishes the job whose
                // parameters are in target. The owner's service must be a JobCompleter for the
                // cast to succeed.
                ReportSender owner = (ReportSender) this.payload;
                ((AnalyticsLogger) this.context).verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCompleter) (Service) owner.service).onJobFinished((JobParameters) this.target);
                return;
            }
            case 21: {
                // Kind 21 does nothing when the holder has no ad view. Otherwise it calls zzd with
                // the string in context and the map in target.
                zzbmm adView = (zzcfk) ((AdHolder) this.payload).adView;
                if (adView != null) {
                    adView.zzd((String) this.context, (HashMap) this.target);
                }
                return;
            }
            case 22: {
                // Kind 22 records whether the request's web view accepts third-party cookies and
                // then loads an ad with those extras. Without a cookie manager, the value stored
                // is false.
                WebCookieRequest request = (WebCookieRequest) this.payload;
                request.getClass();
                CookieManager manager = AdServices.instance.webViews.getCookieManager();
                boolean accept = manager != null ? manager.acceptThirdPartyCookies(request.webView) : false;
                Bundle extras = (Bundle) this.context;
                extras.putBoolean("accept_3p_cookie", accept);
                MultiHolder holder = new MultiHolder(21);
                holder.storeTestBundle(extras);
                AdParams params = new AdParams(holder);
                ResponseCallback callback = (ResponseCallback) this.target;
                AdLoader.load(request.context, params, callback);
                return;
            }
            case 23: {
                // Kind 23 answers a cookie-dependent request from a per-acceptance cache or queues
                // it. A context that is not a WebView counts as not accepting.
                CookieRouter router = (CookieRouter) this.payload;
                router.getClass();
                Object view = this.context;
                boolean accepted = false;
                if (view instanceof WebView) {
                    CookieManager manager = AdServices.instance.webViews.getCookieManager();
                    if (manager != null) {
                        accepted = manager.acceptThirdPartyCookies((WebView) view);
                    }
                }
                HashMap entries = router.entries;
                Boolean key = accepted;
                // The boxed Boolean key splits both maps into at most two buckets, one for
                // accepting views and one for the rest.
                CookieEntry entry = (CookieEntry) entries.get(key);
                Pair request = (Pair) this.target;
                if (entry != null) {
                    AdServices.instance.clock.getClass();
                    long currentTimeMillis = System.currentTimeMillis();
                    // An entry is fresh only while its expiry is strictly later than now. With
                    // expiresAt 1000 and a clock reading 1000, the request is queued rather than
                    // delivered.
                    if (entry.expiresAt > currentTimeMillis) {
                        router.deliver(entry, request, true);
                        return;
                    }
                }
                // No fresh entry yet: queue the request until one arrives.
                HashMap pending = router.pending;
                List list = (List) pending.get(key);
                // The pending list for a key is created on first use, and later requests for that
                // key are appended in arrival order.
                if (list == null) {
                    list = new ArrayList<>();
                    pending.put(key, list);
                }
                list.add(request);
                return;
            }
            case 24: {
                // Kind 24 fills the map from zzc with the action and the string pairs, then passes
                // it to zzf.
                zzdsu logger = (zzdsr) this.payload;
                Map map = logger.zzc();
                String action = (String) this.context;
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                Pair[] pairs = (Pair[]) this.target;
                for (Pair pair : pairs) {
                    String first = (String) pair.first;
                    String second = (String) pair.second;
                    // Pairs with a null or empty part are skipped. Pairs are written after the
                    // action, so a pair keyed "action" replaces it, and a later pair with a
                    // repeated key replaces an earlier one.
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        map.put(first, second);
                    }
                }
                logger.zzf(map);
                return;
            }
            case 25: {
                // Kind 25 runs the callable on the current thread and posts the outcome to the
                // handler in target. Any Exception leaves the result null, but a thrown Error
                // propagates and nothing is posted.
                Object result = null;
                try {
                    result = ((Callable) this.payload).call();
                } catch (Exception e) {
                }
                final Slot slot = (Slot) this.context;
                // The Notifier carries the slot and the result, so the slot receives the value on
                // the handler's thread, not on the thread that ran the callable.
                final Notifier notifier = new Notifier(slot, 5, result);
                ((Handler) this.target).post(notifier);
                return;
            }
            case 26: {
                AdParams params = (AdParams) this.payload;
                // Kind 26 builds a zzbtx for the banner size from the context and the request in
                // the params, and calls zzb with the listener in target.
                AdSize format = AdSize.BANNER;
                Context appContext = (Context) this.context;
                ImageSource request = params.request;
                new zzbtx(appContext, format, request, null).zzb((AdEventListener) this.target);
                return;
            }
            case 27:
                // Kind 27 applies the view state and starts the animator through startAnimation().
                startAnimation();
                return;
            default: {
                // The default branch blocks on the future in target. An interrupt or an execution
                // failure keeps the default of true, so the work id in context is reported as
                // needing a reschedule.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) ((ResultFuture) this.target).get();
                } catch (InterruptedException | ExecutionException e) {
                }
                ((ValueSink) this.payload).onExecuted((String) this.context, needsReschedule);
                return;
            }
        }
    }
}
