package unlock

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.renrovia.pcbiounlock.UnlockActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Initializes the ads off the main thread, then loads the banner of the unlock screen. */
class AdLoadTask(
    private val activity: UnlockActivity,
    private val adView: AdView,
    continuation: Continuation<Unit>?
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Initialization runs on an IO thread. loadAd then runs on the caller's dispatcher, where
        // view calls belong.
        withContext(Dispatchers.IO) { MobileAds.initialize(activity) }
        adView.loadAd(AdRequest.Builder().build())
    }
}
