/*
 * Persists the activation URL in its own private SharedPreferences file, which is opened lazily on
 * first use.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class TelcoPreferencesImpl(context: Context) : TelcoPreferences {

    private val sp: SharedPreferences by lazy {
        context.getSharedPreferences(
            TELCO_PREFERENCES_KEY,
            Context.MODE_PRIVATE
        )
    }

    override fun updateActivationUrl(value: String?) {
        // The androidx edit extension commits with apply, and a null value removes the key.
        sp.edit {
            putString(TELCO_ACTIVATION_URL_KEY, value)
        }
    }

    /**
     * Returns an empty string, not null, when no URL was ever stored or after a null update
     * removed it.
     */
    override fun loadActivationUrl(): String? = sp.getString(TELCO_ACTIVATION_URL_KEY, "")


    private companion object {
        private const val TELCO_PREFERENCES_KEY = "TELCO_PREFERENCES_KEY"
        private const val TELCO_ACTIVATION_URL_KEY = "TELCO_ACTIVATION_URL_KEY"
    }
}
