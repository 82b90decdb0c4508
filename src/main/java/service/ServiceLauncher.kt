/*
 * Starts the unlock service through ContextCompat, after which the service must call
 * startForeground promptly on newer Android versions.
 */
package service

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.renrovia.pcbiounlock.services.UnlockService

/** Starts the unlock service in the foreground. */
object ServiceLauncher {
    fun launch(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, UnlockService::class.java))
    }
}
