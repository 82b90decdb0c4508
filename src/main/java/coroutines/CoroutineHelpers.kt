package coroutines

import dispatchers.BaseDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Coroutine calls for Java callers; a task is a suspend block. */
object CoroutineHelpers {
    /** Runs the task and blocks the calling thread until it ends. */
    @JvmStatic
    fun runBlocking(task: suspend () -> Unit) = kotlinx.coroutines.runBlocking { task() }

    /**
     * Each call makes a new scope with its own Job. Cancelling it stops what was launched in it.
     */
    @JvmStatic
    fun scopeOf(dispatcher: BaseDispatcher): CoroutineScope = CoroutineScope(dispatcher.dispatcher)

    /** Launches the task in the scope; bit 1 of defaults means no extra context. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, task: suspend () -> Unit, defaults: Int): Job =
        scope.launch(if (defaults and 1 != 0) EmptyCoroutineContext else context!!) { task() }
}
