package com.renrovia.pcbiounlock

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import data.Store

/**
 * The application: holds the app state and creates the notification channel that the service and
 * the unlock screen post to.
 */
class App : Application() {

    class Container(val store: Store)

    private lateinit var container: Container

    fun container(): Container = container

    override fun onCreate() {
        super.onCreate()
        // Set first, because container() throws until onCreate has run.
        container = Container(Store(this))
        // IMPORTANCE_HIGH lets posts show as heads-up. Creating the channel on every start keeps
        // an existing channel's importance.
        val channel = NotificationChannel(
            getString(R.string.notification_channel_id),
            getString(R.string.notification_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    /** Follows the premium flag: the premium item and the ad view are shown only without it. */
    suspend fun observeState(activity: MainActivity) {
        // Throws unless Globals.store is attached. collect never returns, so cancel the calling
        // coroutine to stop following.
        Globals.store!!.premium.collect { premium ->
            val bottomNav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
            bottomNav.menu.findItem(R.id.navigation_premium).isVisible = !premium
            activity.findViewById<View>(R.id.main_ads_view).visibility = if (premium) View.GONE else View.VISIBLE
        }
    }
}
