package unlock

import androidx.preference.PreferenceManager
import com.renrovia.pcbiounlock.UnlockActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Hands the answer (with the decrypted secret, if any) to the request's handler. Only the first
 * answer goes out; an allow that went out counts towards numUnlocks. The continuation is the
 * caller's when chained; none is.
 */
class UnlockResultTask(
    private val result: Boolean,
    private val activity: UnlockActivity,
    private val secret: String?,
    continuation: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Without a handler there is nothing to answer.
        val handler = activity.unlockHandler ?: return
        // The answer goes over the network, which the main thread must not do
        if (withContext(Dispatchers.IO) { handler.sendResult(result, secret) } && result) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
            // The count rises by one per sent allow, e.g. the fifth one stores 5.
            prefs.edit().putInt("numUnlocks", prefs.getInt("numUnlocks", 0) + 1).apply()
        }
    }
}
