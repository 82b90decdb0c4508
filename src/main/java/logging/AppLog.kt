package logging

import android.util.Log

/** The app's log: written to logcat and kept in memory for the debug tab. */
object AppLog {
    /**
     * Guarded by its own lock, since add and text may run on any thread.
     */
    private val lines = ArrayList<String>()

    fun error(throwable: Throwable) = add(Log.ERROR, Log.getStackTraceString(throwable))

    fun warn(throwable: Throwable) = add(Log.WARN, throwable.toString())

    fun info(message: String) = add(Log.INFO, message)

    fun debug(message: String) = add(Log.DEBUG, message)

    fun text(): String = synchronized(lines) { lines.joinToString("\n") }

    private fun add(priority: Int, message: String) {
        Log.println(priority, "PCBioUnlock", message)
        // Letter by priority minus VERBOSE (2): WARN 5 gives index 3, 'W'.
        synchronized(lines) { lines.add("${"VDIWE"[priority - Log.VERBOSE]}: $message") }
    }
}
