/*
 * Robolectric tests that drive RunnableTask one integer kind at a time. Each test builds the
 * payload, context and target objects that kind reads, runs a fresh task, and then checks what the
 * run left behind. Results are read from those objects, the package manager, the main looper, the
 * log or a local HTTP server. The run helper builds and runs a task in one call. The idle helper
 * drains the main looper, so work a kind posts to a main-thread Handler has finished before the
 * assertions read its effects.
 */
package app.dispatch;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adconfig.*;
import analytics.*;
import android.animation.ValueAnimator;
import android.content.*;
import android.content.BroadcastReceiver.PendingResult;
import android.content.res.Resources;
import android.os.*;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import app.adapter.DelegatingAdapter;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.*;
import com.sun.net.httpserver.HttpServer;
import consent.*;
import cookies.*;
import core.*;
import imaging.*;
import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.*;
import messaging.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import scheduling.WorkStore;
import sessions.*;
import shared.*;
import slots.Slot;
import telemetry.ResponseBuilder;
import workspec.WorkSpec;

// One test a kind of RunnableTask, each through run() on input built from the stand-ins.
@RunWith(RobolectricTestRunner.class)
public class RunnableTaskTest {
    /**
     * The Robolectric application, used for the package manager, views and messaging client
     * lookups.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * The helper takes the kind first, but the RunnableTask constructor takes it last, after
     * payload, context and target.
     */
    static void run(int kind, Object payload, Object context, Object target) {
        new RunnableTask(payload, context, target, kind).run();
    }

    /**
     * Runs every message queued on the main looper; without this, posted callbacks have not yet
     * executed when the assertions run.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns PackageManager's enabled setting for the component: 1 is
     * COMPONENT_ENABLED_STATE_ENABLED and 2 is COMPONENT_ENABLED_STATE_DISABLED.
     */
    int state(Class<?> c) {
        return ctx.getPackageManager().getComponentEnabledSetting(new ComponentName(ctx, c));
    }

    /**
     * A fresh broadcast PendingResult whose finish() the Robolectric shadow records, so finished
     * can tell whether a kind released it.
     */
    static PendingResult pending() {
        return new PendingResult(0, null, null, 2, false, false, null, 0, 0);
    }

    /**
     * True once finish() was called on r, read from the shadow's future.
     */
    static boolean finished(PendingResult r) {
        return ((ShadowBroadcastPendingResult) Shadow.extract(r)).getFuture().isDone();
    }

    @Test
    public void kind0EnablesNamedProxiesAndAlwaysFinishes() {
        PendingResult ok = pending(), failing = pending();
        // Only the battery-not-low extra is set; the proxy it names becomes enabled, while
        // NetworkStateProxy, with no extra, is set to disabled.
        run(0, new Intent().putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true), ctx, ok);
        assertEquals(1, state(ConstraintProxy.BatteryNotLowProxy.class));
        assertEquals(2, state(ConstraintProxy.NetworkStateProxy.class));
        // A null context makes the body throw, yet the following assertion shows this
        // PendingResult was finished as well, so finishing does not depend on the body succeeding.
        assertThrows(NullPointerException.class, () -> run(0, new Intent(), null, failing));
        assertTrue(finished(ok) && finished(failing));
    }

    @Test
    public void kind1SendsAckOnlyWithIdAndCountsDown() {
        // The count of 2 requires both runs to count down, including the one whose intent has no
        // message id.
        CountDownLatch latch = new CountDownLatch(2);
        // Only this intent carries message_id, so only it should produce a sent acknowledgement;
        // the list index 0 relies on that.
        run(1, new IntentEnvelope(new Intent().putExtra("message_id", "m").putExtra("google.product_id", 0)), ctx, latch);
        run(1, new IntentEnvelope(new Intent()), ctx, latch);
        idle();
        assertEquals(0, latch.getCount());
        Bundle sent = MessengerClient.getInstance(ctx).sent.get(0).data;
        // Joining the sent id and product id gives "m0"; a product id missing from the bundle
        // would show up as "m-1".
        assertEquals("m0", sent.getString("google.message_id") + sent.getInt("google.product_id", -1));
    }

    @Test
    public void kinds2And3TrackSpecsWithConstraintsAndStartWork() {
        WorkDatabase db = new WorkDatabase();
        WorkSpec constrained = new WorkSpec();
        // Spec b is the only one with non-zero constraints.
        constrained.constraints = 1;
        db.n().specs.put("a", new WorkSpec());
        db.n().specs.put("b", constrained);
        WorkStore store = new WorkStore();
        // Id c has no spec in the database, and a has no constraints; the tracker ends up holding
        // only b, so neither of the others is tracked.
        for (String id : new String[] {"a", "b", "c"}) run(2, db, id, store);
        assertEquals(singletonList(constrained), store.tracker.tracked);
        SessionStore sessions = new SessionStore();
        DataHolder extras = new DataHolder();
        // Kind 3 starts work "w" on the session store's processor, passing the extras object
        // itself as its start data.
        run(3, sessions, "w", extras);
        assertSame(extras, sessions.processor.started.get("w"));
    }

    @Test
    public void kind4SendsReportAndLogsCappedDelay() {
        // Debug logging must be enabled for this tag, or the delay message is not captured.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        retry.RetryPolicy policy = new retry.RetryPolicy();
        // The counter starts at 5, and the assertions expect the run to reset it to 0 after
        // sending the report.
        policy.counter = new ResultHolder(new AtomicInteger(5), null, 0, false);
        policy.ratePerMinute = policy.base = 2;
        // These rate, base and attempt values feed the delay that the run logs as 3600.00 s.
        policy.attempts = 10;
        ReportData report = new ReportData();
        report.sessionId = "s";
        // Thread.sleep throws InterruptedException right away when the flag is already set, so the
        // run does not wait out the delay.
        Thread.currentThread().interrupt(); // ends the sleep at once
        run(4, report, null, policy);
        assertEquals(0, ((AtomicInteger) policy.counter.value).get());
        assertEquals(singletonList(report), policy.sent);
        assertEquals("Delay for: 3600.00 s for report: s", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }

    @Test
    public void kinds5To8ReportTimeoutAndHandOnToDispatcher() {
        EventSink sink = new EventSink();
        ReportSender sender = new ReportSender();
        metadata.Metadata meta = new metadata.Metadata();
        meta.token = "t";
        // Kind 5 logs event codes 24 then 4 to the sink and reports TIMED_OUT together with the
        // metadata token.
        run(5, sink, sender, meta);
        assertArrayEquals(new int[] {24, 4}, sink.logged);
        assertEquals(asList(ErrorCodes.TIMED_OUT, "t"), asList(sender.code, sender.token));
        Dispatcher d = new Dispatcher();
        Object a = new DelegatingAdapter(), b = new DelegatingAdapter();
        // Kind 6 hands context then target to the dispatcher.
        run(6, d, a, b);
        assertArrayEquals(new Object[] {a, b}, d.handled);
        // Kind 7 reverses the order: target first, then the metadata context.
        run(7, d, meta, sender);
        assertArrayEquals(new Object[] {sender, meta}, d.handled);
        Object settings = new AppSettings(), listener = new listeners.Listener() {};
        // Kind 8 keeps the context, target order.
        run(8, d, settings, listener);
        assertArrayEquals(new Object[] {settings, listener}, d.handled);
    }

    /**
     * The executor runs commands on the calling thread, so handle() completes inside run(); each
     * call records the action and its args before returning.
     */
    static ActionHandler handler(List<String> calls, Boolean answer) {
        return new ActionHandler() {
            public Executor getExecutor() {
                return Runnable::run;
            }

            public boolean handle(String action, JSONObject args) {
                calls.add(action + args);
                return answer; // null throws
            }
        };
    }

    @Test
    public void kind9StopsAtFirstTrueAndSkipsBadArgs() {
        List<String> calls = new ArrayList<>();
        // In order: one declines, one throws on unboxing, and two accept.
        ActionHandler[] handlers = {handler(calls, false), handler(calls, null), handler(calls, true), handler(calls, true)};
        run(9, "Close", "{\"a\":1}", handlers);
        // Three identical calls: the throwing handler still records its call and does not stop the
        // loop, the third handler's true ends it before the fourth, and the action arrives
        // lowercased.
        assertEquals(Collections.nCopies(3, "close{\"a\":1}"), calls);
        // Args that are not valid JSON, and an empty action with null args, reach no handler; the
        // call count stays at 3.
        run(9, "close", "{bad", handlers);
        run(9, "", null, handlers);
        assertEquals(3, calls.size());
    }

    @Test
    public void kind10PostsRunnerAndPreloadsFormUnlessStatus2() {
        ConsentState state = new ConsentState();
        state.formResources.set(new ConsentForm());
        state.componentProvider = new ContentWrapper(new ConsentComponent());
        ConsentController controller = new ConsentController();
        controller.main = new Handler(Looper.getMainLooper());
        controller.stateHolder = state;
        AtomicInteger ready = new AtomicInteger();
        ServiceState status = new ServiceState();
        // With status 2 the runner is still posted, but no form is preloaded.
        status.status = 2;
        run(10, controller, (targets.ViewTarget) ready::incrementAndGet, status);
        idle();
        assertNull(state.loadedForm);
        status.status = 1;
        run(10, controller, (targets.ViewTarget) ready::incrementAndGet, status);
        idle();
        // Both runs posted the runner, whatever the status.
        assertEquals(2, ready.get());
        assertSame(state.formResources.get(), state.loadedForm.form);
        assertTrue(state.loadedForm.preloaded);
    }

    @Test
    public void kind11BuildsRecordWithNAVersionAndSystemLanguages() {
        // Clearing the static tags makes the record take the system locales, as the last assertion
        // checks.
        AppInfo.languageTags = null;
        AppInfo app = new AppInfo();
        app.senderSupplier = () -> "s";
        app.logger = new Registry();
        DataHolder data = new DataHolder();
        data.second = new Info();
        ResultHolder holder = new ResultHolder(data, null, 0, false);
        // The three-argument constructor takes no kind and builds the response record into the
        // holder's result.
        new RunnableTask(app, holder, "c").run();
        ResponseBuilder b = (ResponseBuilder) holder.result;
        // The SDK version falls back to "NA", sender and component come from the supplier and
        // argument, and the holder itself is logged to the registry.
        assertEquals(asList("NA", "s", "c", holder), asList(b.sdkVersion, b.senderId, b.component, app.logger.logged.get(0)));
        assertEquals(asList(Resources.getSystem().getConfiguration().getLocales().toLanguageTags().split(",")), b.languages.tags);
    }

    static EventProperty property(Object value) {
        EventProperty p = new EventProperty();
        p.name = "n";
        p.value = value;
        return p;
    }

    /**
     * Builds an event whose params carry the given _cis string.
     */
    static Event event(String name, String cis) {
        Bundle b = new Bundle();
        b.putString("_cis", cis);
        return new Event(name, new EventParams(b), "app", 7);
    }

    @Test
    public void kinds12To15StoreClearLogOrProcessEvents() {
        EventProcessor p = new EventProcessor();
        Batch batch = new Batch();
        batch.property = property(1);
        // Kind 12 stores the whole batch under its property's name.
        run(12, batch, null, p);
        assertSame(batch, p.validator.stored.remove("n"));
        // Kind 15 stores the property's value; a null value then removes the entry.
        run(15, property(2), null, p);
        assertEquals(2, p.validator.stored.get("n"));
        run(15, property(null), null, p);
        assertTrue(p.validator.stored.isEmpty());
        p.validator.stored.put("n", batch);
        batch.property.value = null;
        // A batch whose property value is null removes the stored entry instead of storing it.
        run(12, batch, null, p);
        assertTrue(p.validator.stored.isEmpty());
        Event campaign = event("_cmp", "referrer API");
        // Kind 14 passes the campaign event to the validator's log.
        run(14, campaign, "app", p);
        assertSame(campaign, p.validator.logged.get(0));
        run(13, campaign, new AppContext(), p);
        AppContext app = new AppContext();
        app.packageName = "pkg";
        N0_2 config = new N0_2();
        config.rules.add("r");
        p.validator.config.eesConfigs.put("pkg", config);
        // Cached evaluator for package pkg: after the default step it replaces the event with
        // "edited" and appends a "created" event.
        p.validator.config.eesCache.put("pkg", new v_2() {
            public boolean b(c_2 e) throws J_2 {
                super.b(e);
                c.first = new c_2("edited", e.b, e.c);
                ((List) c.third).add(new c_2("created", 1, new HashMap()));
                return true;
            }
        });
        // The package has both a rule config and a cached evaluator, so the evaluator's edits
        // reach the processed list.
        run(13, event("_e", "x"), app, p);
        List<String> names = new ArrayList<>();
        for (Event e : p.processed) names.add(e.name);
        // Processed events in order, including the edited and created ones.
        assertEquals(asList("_cmpx", "edited", "created"), names);
    }

    /**
     * Runs the four-argument overload for an upload to url and returns the message it posted; the
     * message's owner must be the task itself.
     */
    TaskMessage fetch(String url) throws IOException {
        ConnectionHandler handler = new ConnectionHandler();
        RunnableTask task = new RunnableTask(handler, "upload", new URL(url), null);
        task.run();
        assertSame(task, handler.getQueue().posted.get(0).owner);
        return handler.getQueue().posted.get(0);
    }

    @Test
    public void kind16HandsResultOfRealRequestToQueue() throws IOException {
        // Loopback server on port 0, so the OS picks a free port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Only /ok answers 200; any other path answers 404. Both send the 2-byte body "hi".
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/ok") ? 200 : 404, 2);
            ex.getResponseBody().write("hi".getBytes());
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        TaskMessage ok = fetch(base + "/ok"), missing = fetch(base + "/no");
        server.stop(0);
        assertEquals("200 hi null", ok.code + " " + new String(ok.body) + " " + ok.error);
        // For the 404 the body stays null and an error is set, so a failing status does not yield
        // the response body.
        assertEquals("404 null true", missing.code + " " + missing.body + " " + (missing.error != null));
    }

    static AppMeasurement measurement(boolean granted, String id) {
        AppMeasurement m = new AppMeasurement();
        // Only a granted measurement gets ANALYTICS_STORAGE consent.
        if (granted) m.getPreferences().consent.granted.add(ConsentType.ANALYTICS_STORAGE);
        m.service = new InstanceIdProvider();
        m.service.appInstanceId = id;
        return m;
    }

    @Test
    public void kinds17To19StoreIdOnlyWithConsentAndSendParams() {
        AtomicReference<String> ref = new AtomicReference<>("x");
        AppMeasurement m = measurement(true, "id");
        // Kind 17 writes the id into the reference, the session cache and the preferences.
        run(17, ref, null, m);
        assertEquals(asList("id", "id", "id"), asList(ref.get(), m.getSession().cachedAppInstanceId, m.getPreferences().appInstanceId.get()));
        List<String> got = new ArrayList<>();
        run(18, null, (U_2) got::add, measurement(true, "id"));
        run(18, null, (U_2) got::add, measurement(false, "id"));
        // Without consent the callback receives null instead of the id.
        assertEquals(asList("id", null), got);
        Bundle params = new Bundle();
        // Kind 19 hands the same Bundle to the service as its defaults.
        run(19, null, params, m);
        assertSame(params, m.service.defaults);
    }

    @Test
    public void kinds20And21FinishJobAndSendToAttachedAdView() {
        ReportSender owner = new ReportSender();
        JobCompleter job = new JobCompleter();
        owner.service = job;
        // Kind 20 finishes the owner's job exactly once.
        run(20, owner, new AnalyticsLogger(), null);
        assertEquals(1, job.finished);
        adholders.AdHolder holder = new adholders.AdHolder();
        // With no ad view attached, this run must not throw; the next run delivers once a view is
        // set.
        run(21, holder, "evt", new HashMap<>());
        holder.adView = new zzcfk();
        run(21, holder, "evt", new HashMap<>());
        assertTrue(((zzcfk) holder.adView).sent.containsKey("evt"));
    }

    @Test
    public void kinds22And23AddCookieFlagServeFreshEntryAndQueueBehindStale() {
        WebCookieRequest request = new WebCookieRequest();
        request.webView = new WebView(ctx);
        Bundle extras = new Bundle();
        List<AdParams> loaded = new ArrayList<>();
        run(22, request, extras, (ResponseCallback) loaded::add);
        // The flag is stored as false, and the builder then carries the same extras bundle under
        // the AdMob adapter class name.
        assertFalse(extras.getBoolean("accept_3p_cookie", true)); // Robolectric's manager accepts none
        ads.AdRequestBuilder builder = (ads.AdRequestBuilder) ((app.util.MultiHolder) loaded.get(0).request.builder).payload;
        assertSame(extras, builder.extras.getBundle(com.google.ads.mediation.admob.AdMobAdapter.class.getName()));
        CookieRouter router = new CookieRouter();
        CookieEntry entry = new CookieEntry();
        entry.expiresAt = System.currentTimeMillis() + 60000;
        // A fresh entry under the false key, valid for one minute.
        router.entries.put(false, entry);
        Pair first = Pair.create("a", 1), second = Pair.create("b", 2);
        // Neither a string nor null is a WebView, so both runs use the false key.
        run(23, router, "not a web view", first);
        // Expiring the entry makes the second pair wait in pending instead of being delivered.
        entry.expiresAt = System.currentTimeMillis() - 1;
        run(23, router, null, second);
        assertEquals(1, router.delivered.size());
        assertSame(first, router.delivered.get(0)[1]);
        assertEquals(singletonList(second), router.pending.get(false));
    }

    @Test
    public void kind24SkipsEmptyPairs() {
        zzdsr logger = new zzdsr();
        logger.base.put("a", "1");
        // An empty key and a null value are both skipped, and the repeated key k keeps the later
        // value w.
        Pair[] pairs = {Pair.create("k", "v"), Pair.create("", "x"), Pair.create("y", null), Pair.create("k", "w")};
        run(24, logger, "click", pairs);
        // A TreeMap gives a stable key order for the string comparison.
        assertEquals("{a=1, action=click, k=w}", new TreeMap<>(logger.logged.get(0)).toString());
    }

    @Test
    public void kind25PostsResultOrNull() {
        Handler main = new Handler(Looper.getMainLooper());
        Slot ok = new Slot(), failed = new Slot();
        // A failed call overwrites "stale" with null and still marks the slot as set.
        failed.value = "stale";
        run(25, (java.util.concurrent.Callable<Object>) () -> "r", ok, main);
        run(25, (java.util.concurrent.Callable<Object>) () -> { throw new Exception(); }, failed, main);
        idle();
        assertEquals(asList("r", null, true), asList(ok.value, failed.value, failed.set));
    }

    @Test
    public void kinds26And27RequestBannerAndStartAnimation() {
        AdParams params = new AdParams("builder");
        List<Object> got = new ArrayList<>();
        // Kind 26 requests a BANNER size with the params' request.
        run(26, params, ctx, (adloading.AdEventListener) (c, size, req) -> got.addAll(asList(c, size, req)));
        assertEquals(asList(ctx, AdSize.BANNER, params.request), got);
        View view = new View(ctx);
        viewstate.ViewState state = new viewstate.ViewState();
        state.alpha = 0.5f;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // Four-argument overload without a kind: applies the state's alpha to the view and starts
        // the animator.
        new RunnableTask(view, new views.AnimatorInfo(), state, animator).run();
        assertEquals(0.5f, view.getAlpha(), 0);
        assertTrue(animator.isStarted());
    }

    @Test
    public void defaultReportsOutcomeOrRescheduleOnFailure() {
        Map<String, Boolean> got = new TreeMap<>();
        futures.ResultFuture done = new futures.ResultFuture(), failed = new futures.ResultFuture();
        done.complete(false);
        failed.completeExceptionally(new IOException());
        // Kind 99 takes the default branch: a completed future reports its value, false, under key
        // a, and a failed one reports true under key b.
        run(99, (ValueSink) got::put, "a", done);
        run(99, (ValueSink) got::put, "b", failed);
        assertEquals("{a=false, b=true}", got.toString());
    }
}
