package coroutines

import dispatchers.BaseDispatcher
import dispatchers.UiDispatcher

/** The dispatchers the app uses. */
object DispatcherHolder {
    @JvmField
    val main: BaseDispatcher = UiDispatcher.instance
}
