package backend

import android.os.Binder
import com.renrovia.pcbiounlock.services.UnlockService

/** What a client bound to the unlock service gets: the service itself. */
class UnlockBinder(val service: UnlockService) : Binder()
