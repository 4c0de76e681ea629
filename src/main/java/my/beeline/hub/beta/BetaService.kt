/*
 * Stores one beta on/off flag in a private SharedPreferences file. Reads return false until
 * saveEnabled has written a value.
 */
package my.beeline.hub.beta

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class BetaService(application: Application) {

    private val preferences: SharedPreferences =
        application.getSharedPreferences(BETA_PREFERENCES_NAME, Context.MODE_PRIVATE)

    val isEnabled: Boolean
        get() = preferences.getBoolean(Keys.IS_ENABLED, false)

    fun saveEnabled(value: Boolean) {
        // The androidx edit helper applies the change without committing synchronously, yet
        // isEnabled sees the new value at once.
        preferences.edit {
            putBoolean(Keys.IS_ENABLED, value)
        }
    }

    private companion object {
        const val BETA_PREFERENCES_NAME = "beta_preferences"
    }

    private object Keys {
        const val IS_ENABLED = "is_enabled"
    }
}
