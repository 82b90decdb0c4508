/*
 * Hosts the app's main screen: a bottom navigation bar swaps fragments into one container, and the
 * activity also handles setup, ads, consent and upgrade housekeeping at startup. onCreate either
 * launches SetupActivity, whose result callback calls initialize(true), or calls initialize(false)
 * directly, so initialize runs once per creation after setup is complete. initialize starts the
 * background service and attaches the app store to Globals. It then requests consent and ads, and
 * compares the stored installed version with the current one to decide whether pairings are reset.
 * Permission results go to whichever fragment is in the container, and a finished module install
 * recreates the activity.
 */
package com.renrovia.pcbiounlock

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.renrovia.pcbiounlock.ui.pairing.PairingFragment
import com.renrovia.pcbiounlock.ui.pairing.QRScanActivity
import com.renrovia.pcbiounlock.ui.setup.SetupActivity
import data.Store
import debug.DebugFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLog
import pairing.PairingStore
import service.ServiceLauncher
import setup.SetupState
import util.showMessageDialog
import util.showReleaseNotesDialog
import util.showToast
import util.updatePremiumState

class MainActivity : AppCompatActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Registered as a property so it exists before the activity starts. Whatever SetupActivity
     * returns, initialize runs with skipUpdateActions true, so the current version is still
     * recorded but pairings are not cleared on the first run after setup.
     */
    val setupLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        initialize(true)
    }

    /**
     * Both are assigned in onCreate, and onDestroy reads them, so every path through onCreate must
     * reach the assignments.
     */
    private lateinit var splitInstallManager: SplitInstallManager
    private lateinit var splitInstallListener: SplitInstallStateUpdatedListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Set up bottom navigation
        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav)
        // Only the pairing and debug items swap fragments; any other item, such as the premium
        // entry, just becomes the highlighted item because the listener returns true. showFragment
        // ignores a tap on the tab already shown.
        bottomNav.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_pairing -> showFragment(PairingFragment())
                R.id.navigation_debug -> showFragment(DebugFragment())
            }
            true
        }

        // Handle back button for fragment navigation
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The first menu item counts as home. Back from any other tab selects it, which
                // fires the selection listener and swaps the fragment, and back on home closes the
                // activity.
                val homeId = bottomNav.menu.getItem(0).itemId
                if (bottomNav.selectedItemId != homeId) {
                    bottomNav.selectedItemId = homeId
                } else {
                    finish()
                }
            }
        })

        // Get the SplitInstallManager and register a listener; onDestroy unregisters it.
        splitInstallManager = SplitInstallManagerFactory.create(this)
        // Only the INSTALLED status acts, by recreating the activity so it is rebuilt through
        // onCreate; other session statuses are ignored.
        splitInstallListener = SplitInstallStateUpdatedListener { state ->
            if (state.status() == SplitInstallSessionStatus.INSTALLED) {
                recreate()
            }
        }
        splitInstallManager.registerListener(splitInstallListener)

        // Check if setup is complete, if not show setup screen
        if (!SetupState(this, 7).isComplete()) {
            val intent = Intent(this, SetupActivity::class.java)
            setupLauncher.launch(intent)
        } else {
            // If setup is complete, set up the app
            initialize(false)
        }

        // Ads should only be shown if user has not purchased the premium version
        val prefs = getSharedPreferences("_", MODE_PRIVATE)
        // The premium flag comes from a private preferences file. When it is set, the premium tab
        // is hidden and the banner view is removed from layout; otherwise both stay visible.
        val premium = prefs.getBoolean("p", false)
        val navigationView = bottomNav.menu.findItem(R.id.navigation_premium)
        navigationView.setVisible(!premium)
        val adView = findViewById<AdView>(R.id.main_ads_view)
        adView.visibility = if (premium) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate, so install updates stop reaching this instance.
        splitInstallManager.unregisterListener(splitInstallListener)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // True when results came back and none of the requested permissions was denied
        val allPermissionsGranted = grantResults.isNotEmpty() && grantResults.toList().stream()
            .noneMatch { g -> g != PackageManager.PERMISSION_GRANTED }

        // The fragment in the container when the result arrives receives the follow-up. If the
        // user switched tabs meanwhile, only the toast shows, or nothing happens.
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

        // For request code 169 a grant opens QRScanActivity through the pairing fragment's
        // launcher, or shows a confirmation toast when another fragment is shown. A denial,
        // including an empty result, shows the denied toast.
        if (requestCode == 169) {
            if (allPermissionsGranted) {
                if (currentFragment is PairingFragment) {
                    currentFragment.qrScanLauncher.launch(Intent(this, QRScanActivity::class.java))
                } else {
                    showToast(this, R.string.app_info_camera_permission_granted)
                }
            } else {
                showToast(this, R.string.app_info_camera_permission_denied)
            }
        } else if (requestCode == 169691) {
            // For request code 169691 a grant lets a shown DebugFragment write its log, and with
            // any other fragment nothing happens.
            if (allPermissionsGranted) {
                // Save the log to a file once permission was granted
                if (currentFragment is DebugFragment) {
                    currentFragment.saveLog()
                }
            } else {
                // The warning dialog is launched in a standalone main-thread scope, not
                // lifecycleScope, so it is not cancelled together with the activity.
                val msg = getString(R.string.app_info_permission_denied_log)
                CoroutineScope(Dispatchers.Main).launch {
                    showMessageDialog(
                        this@MainActivity,
                        R.string.log_permission_denied,
                        msg,
                        -1,
                        R.drawable.ic_baseline_warning_24
                    ) {}
                }
            }
        }
    }

    /**
     * skipUpdateActions only suppresses the pairing reset and release notes. The service start,
     * Globals attachment, consent request and premium refresh run on every call.
     */
    fun initialize(skipUpdateActions: Boolean)
    {
        // Start the service that runs the servers (TCP/BT)
        ServiceLauncher.launch(applicationContext)

        val app = application as App
        // The as cast throws if the container's store is not a Store. The attachment happens
        // before the state observer is launched.
        Globals.attach(app.container().store as Store)
        // Runs in lifecycleScope, so observation is cancelled when the activity is destroyed and
        // started again by the next initialize.
        lifecycleScope.launch { app.observeState(this@MainActivity) }

        // Request the current consent information and show the form if needed
        val params = ConsentRequestParameters.Builder().build()
        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Consent info is refreshed on every call, and the form is loaded only when one is
        // available. Update errors are ignored, so the rest of initialize proceeds regardless.
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                if (consentInformation.isConsentFormAvailable) {
                    loadConsentForm(consentInformation)
                }
            },
            { _ -> }
        )

        val adView = findViewById<AdView>(R.id.main_ads_view)
        val prefs = getSharedPreferences("_", MODE_PRIVATE)

        // Initialize ads if user has not purchased the premium version
        if (!prefs.getBoolean("p", false)) {
            // The SDK initializes on an IO thread, then the banner load switches to Main because
            // views may only be touched there. This scope is not tied to the activity lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(this@MainActivity)
                withContext(Dispatchers.Main) {
                    adView.loadAd(AdRequest.Builder().build())
                }
            }
        }

        lifecycleScope.launch { updatePremiumState(this@MainActivity) }

        // Nothing more to do if the stored version matches the current one
        val prefsVersion = PreferenceManager.getDefaultSharedPreferences(this)
        // Returns early only when a version is stored and equals the current one once dots are
        // removed. For example, stored "2.0.11" gives 2011 == 2011 and stops here, while "1.9.3"
        // gives 193 and falls through. A blank value skips the check and is treated as a fresh
        // install. A stored value with characters other than digits and dots makes toInt throw.
        if (!(prefsVersion.getString("installedVersion", "") ?: "").isBlank()) {
            val installedVersion = prefsVersion.getString("installedVersion", "") ?: ""
            if (installedVersion.isBlank() || "2.0.11".replace(".", "").toInt()
                == installedVersion.replace(".", "").toInt()
            ) {
                return
            }
        }
        // Read before the overwrite below, so it still holds the previous version, which is blank
        // on a first install.
        val prevVersion = prefsVersion.getString("installedVersion", "") ?: ""

        // Update stored value to new version
        prefsVersion.edit().putString("installedVersion", "2.0.11").apply()

        // Pairings are cleared when prevVersion is blank or its first character is below 2. For
        // example, "1.9.3" gives 1 and clears them, while "2.0.5" gives 2 and keeps them. A first
        // character that is not a digit makes digitToInt throw.
        if (!skipUpdateActions) {
            // Pairings are reset on a fresh install or when coming from a version before 2
            val clearPairings = prevVersion.isBlank() || prevVersion[0].digitToInt() < 2

            // Release notes dialog, only shown when there are notes
            if ("".isNotBlank()) {
                CoroutineScope(Dispatchers.Main).launch {
                    showReleaseNotesDialog(this@MainActivity) {}
                }
            }

            if (clearPairings) {
                // Empties the device list of a new PairingStore and then calls save on it.
                val pairingStore = PairingStore(this, 13)
                pairingStore.devices.clear()
                pairingStore.save(null)
                // Reload the pairing list if the pairing fragment is visible currently
                val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
                // The reload runs only when a PairingFragment is shown and its binding is
                // non-null. It is launched in the fragment's own scope, and the try covers only
                // the launch, not errors raised inside the coroutine.
                if (currentFragment != null && currentFragment is PairingFragment && currentFragment.binding != null) {
                    try {
                        val fragment = currentFragment
                        fragment.lifecycleScope.launch { fragment.reloadPairings() }
                    } catch (throwable: Exception) {
                        AppLog.error(throwable)
                    }
                }
            }
        }
    }

    /**
     * Shows the form only while consent status is REQUIRED. After each dismissal the method calls
     * itself again, so the form keeps reappearing until the status changes. Load errors are
     * ignored.
     */
    fun loadConsentForm(consentInformation: ConsentInformation) {
        UserMessagingPlatform.loadConsentForm(
            this,
            { consentForm ->
                if (consentInformation.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    consentForm.show(this) { _ -> loadConsentForm(consentInformation) }
                }
            },
            { _ -> }
        )
    }

    /**
     * Replacing is skipped when the container already holds a fragment of the same class, so
     * reselecting a tab keeps its state. replace is given the class rather than the instance, so
     * the FragmentManager creates a fresh instance and the argument only supplies its type. No
     * back stack entry is added, which is why back navigation is handled in onCreate.
     */
    fun showFragment(fragment: Fragment)
    {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment != null && currentFragment.javaClass.isInstance(fragment))
        {
            // Do not replace if it is the same fragment
            return
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment::class.java, null)
            .setReorderingAllowed(true)
            .commit()
    }
}
