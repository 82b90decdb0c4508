/*
 * Holds the one shared wrapper of Dispatchers.Main, reached from Java as UiDispatcher.instance.
 */
package dispatchers

import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher. */
class UiDispatcher private constructor() : BaseDispatcher(Dispatchers.Main) {
    companion object {
        @JvmField
        val instance = UiDispatcher()
    }
}
