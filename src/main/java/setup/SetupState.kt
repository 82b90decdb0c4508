package setup

import android.content.Context
import androidx.preference.PreferenceManager

/** Whether the first-run setup was finished; 7 is the only kind the app asks for. */
class SetupState(context: Context, val kind: Int) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Kept in the default preferences, so every instance shares one setupComplete flag, whatever
     * its kind.
     */
    fun isComplete(): Boolean = prefs.getBoolean("setupComplete", false)

    fun complete() {
        prefs.edit().putBoolean("setupComplete", true).apply()
    }
}
