package com.renrovia.pcbiounlock.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** The watch's Allow and Deny actions: passed on to the open unlock screen as unlockAccept or unlockDeny. */
class WearBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is dropped.
        val action = when (intent.action) {
            "allow" -> "unlockAccept"
            "deny" -> "unlockDeny"
            else -> return
        }
        // Limited to this package, so only the app's own receivers get the answer.
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }
}
