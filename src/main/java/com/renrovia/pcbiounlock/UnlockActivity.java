/*
 * Presents an unlock request from a paired computer and lets the user allow or deny it, optionally
 * behind a biometric prompt. onCreate checks the intent extras, picks an UnlockHandler from the
 * method extra, loads pairing and request data for TCP and Bluetooth, registers a receiver for
 * accept and deny broadcasts, and starts the handler. showRequest, when the handler is connected,
 * fills the labels, sets authReady, may post a watch notification, and then either shows a rating
 * dialog or starts authentication. startBiometricAuth does nothing before authReady, answers true
 * at once under auto unlock, and otherwise prompts with or without a keystore cipher. onDestroy
 * reports false through closeWithResult and then releases the handler, prompt, notification and
 * receiver.
 */
package com.renrovia.pcbiounlock;

import actions.ActivityAction;

import auth.AuthPrompt;

import biometrics.CryptoHandle;
import biometrics.PromptFragment;
import biometrics.PromptInfo;
import biometrics.PromptViewModel;

import broadcast.ActionReceiver;

import callbacks.ResponseCallback;

import checks.DeviceCheck;

import coroutines.CoroutineHelpers;

import crypto.KeyStoreHelper;

import dispatchers.UiDispatcher;

import encoding.Base64Codec;

import handler.CloudTcpHandler;
import handler.TestHandler;
import handler.UnlockHandler;

import logging.ErrorReporter;

import notifications.NotificationAction;
import notifications.NotificationBuilder;
import notifications.RemoteInputData;

import pairing.BiometricHardware;
import pairing.PairedDevice;
import pairing.PairingStore;
import pairing.RatingPrompt;

import protocol.ServerData;

import serialization.JsonCodec;

import transport.DirectUnlockHandler;

import ui.Messages;
import ui.RateCancelListener;
import ui.RateClickListener;
import ui.RateDeclineListener;

import unlock.AdLoadTask;
import unlock.UnlockAuthCallback;
import unlock.UnlockButtonListener;
import unlock.UnlockResultTask;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager.Authenticators;
import android.os.Build;
import android.os.Bundle;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.google.android.gms.ads.AdView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.renrovia.pcbiounlock.receivers.WearBroadcastReceiver;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;

import kotlin.text.StringsKt;

public final class UnlockActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set only by showRequest once the request details are displayed; startBiometricAuth returns
     * at once while it is false, so onResume cannot prompt before there is a request to approve.
     */
    public boolean authReady;
    public Button allowBtn;
    public Button denyBtn;
    /**
     * Read once from enableDirectUnlock in onCreate; when true, authentication starts from
     * onResume or showRequest without waiting for the allow button.
     */
    public boolean directUnlockEnabled;
    /**
     * Read once from enableAutoUnlock; when true, startBiometricAuth answers true with no prompt,
     * and onResume leaves the start to showRequest.
     */
    public boolean autoUnlockEnabled;
    public ImageView deviceIcon;
    public RelativeLayout infoContainer;
    public TextView deviceNameLbl;
    public TextView userLbl;
    public TextView programLbl;
    public TextView lblUnlockStatus;
    /**
     * Chosen in onCreate from the method extra; an unknown method leaves it null, and onCreate
     * then stops before registering the receiver.
     */
    public UnlockHandler unlockHandler;
    /**
     * Assigned only when startBiometricAuth builds a prompt, so onDestroy finds it null if no
     * prompt was ever shown.
     */
    public AuthPrompt biometricPrompt;
    /**
     * This field and deviceInfo are loaded only for TCP and BLUETOOTH; with CLOUD_TCP or test both
     * stay null, which is why every reader null-checks them.
     */
    public ServerData requestData;
    public PairedDevice deviceInfo;
    /**
     * Registered for unlockAccept and unlockDeny only after onCreate's checks pass, and
     * unregistered in onDestroy.
     */
    public final ActionReceiver unlockReceiver = new ActionReceiver(this, 7);

    /**
     * Passes the answer to UnlockResultTask through CoroutineHelpers.runBlocking and finishes and
     * removes the task only after that call returns; onDestroy calls this with false on every
     * teardown.
     */
    public static void closeWithResult(UnlockActivity activity, boolean result) {
        CoroutineHelpers.runBlocking(new UnlockResultTask(result, activity, null, null));
        activity.finishAndRemoveTask();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlock);
        // Keeps the screen on while the request is waiting for an answer.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // setShowWhenLocked and setTurnScreenOn exist from API 27; older versions get the same
        // effect through the window flags.
        if (Build.VERSION.SDK_INT >= 27) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        lblUnlockStatus = findViewById(R.id.lbl_unlock_status);
        infoContainer = findViewById(R.id.info_container);
        deviceIcon = findViewById(R.id.img_device_icon);
        deviceNameLbl = findViewById(R.id.lbl_device_name);
        userLbl = findViewById(R.id.lbl_user);
        programLbl = findViewById(R.id.lbl_program);
        allowBtn = findViewById(R.id.btn_allow);
        denyBtn = findViewById(R.id.btn_deny);
        // Both buttons share UnlockButtonListener and are told apart by its second argument.
        allowBtn.setOnClickListener(new UnlockButtonListener(this, 0));
        denyBtn.setOnClickListener(new UnlockButtonListener(this, 1));
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // These are read only here, so changing them does not affect a request already on screen.
        directUnlockEnabled = pref.getBoolean("enableDirectUnlock", false);
        autoUnlockEnabled = pref.getBoolean("enableAutoUnlock", false);
        // Starts with the details hidden and the status label visible, so every error below has a
        // place to appear.
        setInfoVisible(false);
        // On an unsupported device the error is logged and shown, and the request is never
        // handled.
        if (!new DeviceCheck(this, 7).isSupported()) {
            lblUnlockStatus.setText(getString(R.string.error_device_unsupported));
            ErrorReporter.instance.logError(getString(R.string.error_device_unsupported));
            return;
        }
        // All four extras are required; if any one is missing, onCreate stops with the
        // invalid-request message.
        String method = getIntent().getStringExtra("method");
        String clientId = getIntent().getStringExtra("clientId");
        String pairingId = getIntent().getStringExtra("pairingId");
        String data = getIntent().getStringExtra("serverData");
        if (method == null || clientId == null || pairingId == null || data == null) {
            ErrorReporter.instance.capture(new Exception(getString(R.string.error_invalid_request)));
            lblUnlockStatus.setText(getString(R.string.error_invalid_request));
            return;
        }
        // One callback instance is shared by whichever handler is chosen below.
        ResponseCallback responseCallback = new ResponseCallback(this, 10);
        // method is known to be non-null here, which matters because a switch on a null String
        // throws NullPointerException; an unmatched value sets no handler. TCP and BLUETOOTH both
        // use DirectUnlockHandler and differ only in its last argument.
        switch (method) {
            case "CLOUD_TCP" -> unlockHandler = new CloudTcpHandler(this, responseCallback);
            case "TCP" -> unlockHandler = new DirectUnlockHandler(this, clientId, responseCallback, 1);
            case "test" -> unlockHandler = new TestHandler(this, responseCallback);
            case "BLUETOOTH" -> unlockHandler = new DirectUnlockHandler(this, clientId, responseCallback, 0);
        }
        if (unlockHandler == null) {
            ErrorReporter.instance.capture(new Exception(getString(R.string.error_invalid_request)));
            lblUnlockStatus.setText(getString(R.string.error_invalid_request));
            return;
        }
        // Pairing and request data are only loaded for TCP and Bluetooth connections
        if ("TCP".equals(method) || "BLUETOOTH".equals(method)) {
            PairingStore pairingService = new PairingStore(this, 13);
            // Looks up the stored pairing by the pairingId extra, while serverData is JSON decoded
            // into ServerData.
            deviceInfo = pairingService.find(pairingId);
            try {
                requestData = JsonCodec.shared.decode(data, ServerData.Companion.serializer());
            } catch (Exception exception) {
                // unreadable data leaves requestData null and is reported below
            }
            // For direct connections both pieces must be present, since the request details shown
            // later come from them.
            if (deviceInfo == null || requestData == null) {
                ErrorReporter.instance.capture(new Exception(getString(R.string.error_invalid_request)));
                lblUnlockStatus.setText(getString(R.string.error_invalid_request));
                return;
            }
        }
        // Registered only once every check above has passed.
        IntentFilter filter = new IntentFilter();
        filter.addAction("unlockAccept");
        filter.addAction("unlockDeny");
        // RECEIVER_NOT_EXPORTED keeps other apps from sending these actions on API 33 and later;
        // older versions pass no flags.
        registerReceiver(unlockReceiver, filter, (Build.VERSION.SDK_INT >= 33) ? RECEIVER_NOT_EXPORTED : 0);
        AdView adBanner = findViewById(R.id.unlock_ads_view);
        // The p flag in the private _ preferences file decides between loading ads through a
        // coroutine on the UI dispatcher and hiding the banner.
        SharedPreferences pref2 = getSharedPreferences("_", Context.MODE_PRIVATE);
        boolean isPro = pref2.getBoolean("p", false);
        if (!isPro) {
            CoroutineHelpers.launch(CoroutineHelpers.scopeOf(UiDispatcher.instance), null, new AdLoadTask(this, adBanner, null), 3);
        } else {
            adBanner.setVisibility(View.GONE);
        }
        // Starting the handler last means the views, preferences and receiver it may use are all
        // set up; it receives the original intent with its extras.
        if (unlockHandler != null) {
            Intent intent = getIntent();
            unlockHandler.start(intent);
        }
    }

    @Override
    public final void onDestroy() {
        // Reports false on every destroy, even after an answer was already sent, before anything
        // else is released.
        closeWithResult(this, false);
        if (unlockHandler != null) {
            unlockHandler.close();
        }
        if (biometricPrompt != null) {
            // Cancels any biometric fragment still showing, found by its androidx tag, so no
            // prompt outlives the activity.
            FragmentManager fm = biometricPrompt.fragmentManager;
            if (fm == null) {
                Log.e("BiometricPromptCompat", "Unable to start authentication. Client fragment manager was null.");
            } else {
                PromptFragment fragment = (PromptFragment) fm.findFragmentByTag("androidx.biometric.BiometricFragment");
                if (fragment == null) {
                    Log.e("BiometricPromptCompat", "Unable to cancel authentication. BiometricFragment not found.");
                } else {
                    fragment.cancelAuthentication(3);
                }
            }
        }
        NotificationManagerCompat wearNotificationManager = NotificationManagerCompat.from(this);
        // 109 is the id under which showRequest posts the watch notification, so the notification
        // goes away with the activity.
        wearNotificationManager.cancel(null, 109);
        try {
            unregisterReceiver(unlockReceiver);
        } catch (IllegalArgumentException e) {
            // the receiver is not registered when onCreate stopped early
        }
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        int unlocks = pref.getInt("numUnlocks", 0);
        // The rating dialog is due from the fifth unlock on until showRateDialog is cleared:
        // numUnlocks 5 with the default true gives showRate true, while numUnlocks 4 gives false.
        boolean showRate = unlocks >= 5 && pref.getBoolean("showRateDialog", true);
        // Authentication starts here only for direct unlock without auto unlock and with no rating
        // dialog due; it is retried on each resume, and startBiometricAuth returns at once until
        // authReady is set.
        if (directUnlockEnabled) {
            if (!autoUnlockEnabled && !showRate) {
                startBiometricAuth();
            }
        }
    }

    public final void showRequest() {
        // A handler that is absent or no longer connected sends control to the else branch, which
        // logs, shows a toast and closes the activity.
        if (unlockHandler != null && unlockHandler.isConnected()) {
            deviceNameLbl.setText(deviceInfo != null ? deviceInfo.name : null);
            userLbl.setText(requestData != null ? requestData.user : null);
            programLbl.setText(requestData != null ? requestData.program : null);
            // The icon is set only when deviceInfo resolves a resource, so CLOUD_TCP and test
            // requests keep whatever image the layout set.
            Integer iconResId = deviceInfo != null ? deviceInfo.getIconRes() : null;
            if (iconResId != null) {
                deviceIcon.setImageResource(iconResId);
            }
            setInfoVisible(true);
            // From here on startBiometricAuth can proceed, whether it is called from onResume or
            // from the code below.
            authReady = true;
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

            // The watch notification is posted only when enableWatchUnlocking is set.
            if (sharedPref.getBoolean("enableWatchUnlocking", false)) {
                // Explicit broadcasts to WearBroadcastReceiver, told apart by their allow and deny
                // actions.
                Intent allowIntent = new Intent(this, WearBroadcastReceiver.class);
                allowIntent.setAction("allow");
                Intent denyIntent = new Intent(this, WearBroadcastReceiver.class);
                denyIntent.setAction("deny");

                // Both use request code 0, but because their actions differ PendingIntent keeps
                // them as two separate intents rather than letting one replace the other.
                PendingIntent allowPIntent = PendingIntent.getBroadcast(this, 0, allowIntent, PendingIntent.FLAG_IMMUTABLE);
                PendingIntent denyPIntent = PendingIntent.getBroadcast(this, 0, denyIntent, PendingIntent.FLAG_IMMUTABLE);

                String allowStr = getString(R.string.notification_action_allow);
                NotificationAction allowAction = new NotificationAction(IconCompat.createWithResource(this, android.R.drawable.ic_secure), NotificationBuilder.limitLength(allowStr), allowPIntent, new Bundle(), null, null, true, true);
                String denyStr = getString(R.string.notification_action_deny);
                NotificationAction denyAction = new NotificationAction(IconCompat.createWithResource(this, android.R.drawable.ic_delete), NotificationBuilder.limitLength(denyStr), denyPIntent, new Bundle(), null, null, true, true);

                String deviceStr = getString(R.string.label_device);
                String deviceName = deviceInfo != null ? deviceInfo.name : null;
                String userStr = getString(R.string.label_user);
                String user = requestData != null ? requestData.user : null;
                String programStr = getString(R.string.label_program);
                String program = requestData != null ? requestData.program : null;
                // Builds three label: value lines for the notification body from the labels and
                // the request fields.
                String notificationTxt = StringsKt.trimIndent("""
                    %s: %s
                    %s: %s
                    %s: %s
                """.formatted(deviceStr, deviceName, userStr, user, programStr, program));

                String NOTIFICATION_CHANNEL_ID = getString(R.string.notification_channel_id);
                NotificationBuilder battBuilder = new NotificationBuilder(this, NOTIFICATION_CHANNEL_ID);
                // showWhen false hides the timestamp, and high priority governs heads-up display
                // on devices before API 26, where notification channels do not apply.
                battBuilder.notification.icon = android.R.drawable.ic_secure;
                battBuilder.contentTitle = NotificationBuilder.limitLength(getString(R.string.notification_title_unlock_request));
                battBuilder.contentText = NotificationBuilder.limitLength(notificationTxt);
                battBuilder.showWhen = false;
                // Clears the ongoing flag on the builder before posting.
                battBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, false);
                battBuilder.priority = NotificationCompat.PRIORITY_HIGH;

                // Wearable extension carrying the allow and deny actions
                ArrayList<NotificationAction> wearActions = new ArrayList<>();
                ArrayList<Notification> wearPages = new ArrayList<>();
                wearActions.add(allowAction);
                wearActions.add(denyAction);
                Bundle wearExtensions = new Bundle();
                if (!wearActions.isEmpty()) {
                    ArrayList<Notification.Action> actionList = new ArrayList<>(wearActions.size());
                    for (NotificationAction action : wearActions) {
                        // Each compat action is turned into a platform Notification.Action by
                        // hand: its extras are copied, and allowGeneratedReplies is set both on
                        // the builder and under the support-library extras key.
                        int sdk = Build.VERSION.SDK_INT;
                        IconCompat icon = action.getIconCompat();
                        // A null icon gives an action with no icon.
                        Notification.Action.Builder actionBuilder = new Notification.Action.Builder(icon == null ? null : icon.toIcon(null), action.title,
                                action.actionIntent);
                        Bundle actionExtras;
                        if (action.extras != null) {
                            actionExtras = new Bundle(action.extras);
                        } else {
                            actionExtras = new Bundle();
                        }
                        boolean allowReplies = action.allowGeneratedReplies;
                        actionExtras.putBoolean("android.support.allowGeneratedReplies", allowReplies);
                        actionBuilder.setAllowGeneratedReplies(allowReplies);
                        // setAuthenticationRequired exists from API 31; false lets the action fire
                        // without the phone being unlocked first.
                        if (sdk >= 31) {
                            actionBuilder.setAuthenticationRequired(false);
                        }
                        actionBuilder.addExtras(actionExtras);
                        RemoteInputData[] remoteInputs = action.remoteInputs;
                        if (remoteInputs != null) {
                            RemoteInput[] inputs = new RemoteInput[remoteInputs.length];
                            if (remoteInputs.length > 0) {
                                RemoteInputData firstInput = remoteInputs[0];
                                throw null;
                            }
                            for (RemoteInput input : inputs) {
                                actionBuilder.addRemoteInput(input);
                            }
                        }
                        actionList.add(actionBuilder.build());
                    }
                    // The converted actions go under the actions key of the wearable extension
                    // bundle.
                    wearExtensions.putParcelableArrayList("actions", actionList);
                }
                if (!wearPages.isEmpty()) {
                    wearExtensions.putParcelableArray("pages", wearPages.toArray(new Notification[wearPages.size()]));
                }
                // The extras bundle is created on demand, and the wear bundle is then stored under
                // android.wearable.EXTENSIONS, where wearable notification code looks for it.
                if (battBuilder.extras == null) {
                    battBuilder.extras = new Bundle();
                }
                battBuilder.extras.putBundle("android.wearable.EXTENSIONS", wearExtensions);

                NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
                try {
                    // Posted under id 109, the same id that onDestroy cancels.
                    notificationManager.notify(109, battBuilder.build());
                }catch (SecurityException e){
                    //Notifications not allowed
                }
            }

            // Same rule as in onResume: when a rating dialog is due, it is shown here instead of
            // starting authentication.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            int unlocks = pref.getInt("numUnlocks", 0);
            boolean showRate = unlocks >= 5 && pref.getBoolean("showRateDialog", true);

            if (showRate) {
                try {
                    RatingPrompt rateDialogRef = new RatingPrompt(this);
                    AlertDialog.Builder dialog;
                    try {
                        // MaterialAlertDialogBuilder throws when the activity theme is not a
                        // Material Components theme, so the plain AppCompat builder serves as the
                        // fallback.
                        dialog = new MaterialAlertDialogBuilder(this);
                    } catch (Exception e) {
                        dialog = new AlertDialog.Builder(this);
                    }
                    dialog.setTitle(R.string.rate_title)
                        .setMessage(R.string.rate_message)
                        .setPositiveButton(R.string.button_rate, new RateClickListener(this, rateDialogRef))
                        .setOnCancelListener(new RateCancelListener())
                        .setNegativeButton(R.string.button_no_thanks, new RateDeclineListener(rateDialogRef, 0))
                        .setIcon(R.drawable.ic_rate)
                        .show();
                } catch (Exception ex) {
                    // Any failure while building or showing the dialog is reported with a fixed
                    // message, and the request stays on screen.
                    ErrorReporter.instance.capture(new RuntimeException("Error showing rating dialog."));
                }
            } else if (directUnlockEnabled) {
                // Without a rating dialog, direct unlock starts authentication as soon as the
                // request is shown.
                startBiometricAuth();
            }
        } else {
            // Reached when the handler is missing or no longer connected.
            ErrorReporter.instance.logInfo("Handler connection closed.");
            Messages.showToast(getApplicationContext(), R.string.info_connection_closed);
            finishAndRemoveTask();
        }
    }

    /**
     * Gated on authReady so it can go ahead only after showRequest; from there it either closes
     * with true or shows a prompt whose callback is UnlockAuthCallback.
     */
    public final void startBiometricAuth() {
        if (!authReady) {
            return;
        }
        // Both buttons stay disabled from here on, so no second answer can be given while auto
        // unlock or the prompt runs.
        allowBtn.setEnabled(false);
        denyBtn.setEnabled(false);
        // Auto unlock answers true straight away, with no prompt.
        if (autoUnlockEnabled) {
            closeWithResult(this, true);
        } else {
            // The main executor delivers the authentication callbacks on the UI thread.
            Executor executor = ContextCompat.getMainExecutor(this);
            UnlockAuthCallback biometricCallback = new UnlockAuthCallback(this);
            AuthPrompt prompt = new AuthPrompt(7);
            if (executor == null) {
                throw new IllegalArgumentException("Executor must not be null.");
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The executor and callback are held in a ViewModel scoped to this activity, while the
            // prompt keeps only the fragment manager; the field is set before authentication so
            // onDestroy can cancel it.
            PromptViewModel viewModel = new ViewModelProvider(this).get(PromptViewModel.class);
            prompt.active = true;
            prompt.fragmentManager = fragmentManager;
            viewModel.executor = executor;
            viewModel.callback = biometricCallback;
            biometricPrompt = prompt;
            String deviceStr = getString(R.string.label_device);
            String deviceName = deviceInfo != null ? deviceInfo.name : null;
            String userStr = getString(R.string.label_user);
            String user = requestData != null ? requestData.user : null;
            String programStr = getString(R.string.label_program);
            String program = requestData != null ? requestData.program : null;
            // Uses the same fields as the notification text, with a blank line after the device
            // line.
            String notificationTxt = StringsKt.trimIndent("""
                    %s: %s
                    
                    %s: %s
                    %s: %s
                """.formatted(deviceStr, deviceName, userStr, user, programStr, program));
            PromptInfo promptInfo = new PromptInfo();
            promptInfo.title = getString(R.string.biometric_prompt_title);
            promptInfo.description = notificationTxt;
            promptInfo.negativeText = getString(R.string.button_cancel);
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
            // Strong biometrics are used when encryptBiometric is set; otherwise a stored hardware
            // choice of 1 keeps them, 3 gives the device credential, and any other choice gives
            // weak biometrics.
            int authenticators = Authenticators.BIOMETRIC_STRONG;
            if (!sharedPref.getBoolean("encryptBiometric", false)) {
                int prefValue = 0;
                try {
                    // A missing or unparsable value leaves prefValue at 0, so the entry at index 0
                    // of BiometricHardware.all decides; the ordinal of the looked-up entry, not
                    // the stored number, selects the authenticator.
                    prefValue = Integer.parseInt(sharedPref.getString("allowedBiometricHw", "0"));
                } catch (Exception ignored) {
                }
                int ordinal = BiometricHardware.all.get(prefValue).ordinal();
                if (ordinal != 1) {
                    authenticators = Authenticators.BIOMETRIC_WEAK;
                    if (ordinal == 3) {
                        authenticators = Authenticators.DEVICE_CREDENTIAL;
                    }
                }
            }
            promptInfo.allowedAuthenticators = authenticators;
            PromptInfo builtInfo = promptInfo.build();
            // In this mode the prompt gets an AES/GCM decrypting cipher with a 128-bit tag, built
            // from the pairing's keystore key and its stored Base64 IV and wrapped in a
            // CryptoHandle.
            if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("encryptBiometric", false)) {
                try {
                    // With deviceInfo null, as for CLOUD_TCP or test, this line throws and the
                    // catch below shows the key error.
                    String keyName = deviceInfo.keyName;
                    byte[] iv = Base64Codec.standard.decode(deviceInfo.encodedIv);
                    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                    cipher.init(Cipher.DECRYPT_MODE, KeyStoreHelper.getKey(keyName), new GCMParameterSpec(128, iv));
                    biometricPrompt.authenticateWithCrypto(builtInfo, new CryptoHandle(cipher));
                } catch (Exception e) {
                    // Any failure to prepare the cipher is shown both as a toast and as an error
                    // dialog whose action comes from ActivityAction.
                    Messages.showToast(getApplicationContext(), R.string.error_biometric_key);
                    Messages.instance.showErrorDialog(this, R.string.error_biometric_key, new ActivityAction(this, 8));
                    // The four key-related exceptions are shown to the user but not sent to
                    // ErrorReporter; every other exception is also captured.
                    if (!(e instanceof KeyPermanentlyInvalidatedException)
                        && !(e instanceof InvalidAlgorithmParameterException)
                        && !(e instanceof UnrecoverableKeyException)
                        && !(e instanceof InvalidKeyException)) {
                        ErrorReporter.instance.capture(e);
                    }
                }
            } else {
                // Without encryption the prompt runs with the built prompt info alone.
                biometricPrompt.authenticate(builtInfo, null);
            }
        }
    }

    public final void setInfoVisible(final boolean visible) {
        // The details container and the status label are always shown one at a time: true shows
        // the details and hides the status.
        infoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        lblUnlockStatus.setVisibility(visible ? View.GONE : View.VISIBLE);
    }
}
