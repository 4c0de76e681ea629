/*
 * Persists the chosen locale and the last update time in SharedPreferences; preferences must be
 * assigned before any method is called.
 */
package localization2

import android.content.SharedPreferences
import androidx.core.content.edit

internal class LocalePreferences : LocalizationCache2{
    lateinit var preferences: SharedPreferences

    override fun saveLastUpdateTime() {
        preferences.edit {
            putLong("time", System.currentTimeMillis())
        }
    }

    /**
     * Returns -1 when no time has been saved yet.
     */
    override fun getLastUpdateTime() = preferences.getLong("time", -1L)

    override fun getLocale(): String? = preferences.getString("locale", null)

    /**
     * Returns true, and writes, only when the new value differs from the stored one, including
     * when nothing is stored.
     */
    override fun setLocale(locale: String): Boolean =
        (getLocale() != locale).apply {
            if(this) preferences.edit { putString("locale", locale) }
        }
}
