package data

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/** The app state: the premium flag, kept in preferences "_" under key "p". */
class Store(context: Context) {
    private val prefs = context.getSharedPreferences("_", Context.MODE_PRIVATE)

    val premium = MutableStateFlow(prefs.getBoolean("p", false))

    fun setPremium(value: Boolean) {
        // apply writes in the background, while the flow updates at once.
        prefs.edit().putBoolean("p", value).apply()
        premium.value = value
    }
}
