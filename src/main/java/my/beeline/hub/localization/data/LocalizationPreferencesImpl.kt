/*
 * Backs the localization preferences with a private SharedPreferences file, keeping the locale
 * under one key and the update time in milliseconds under another.
 */
package my.beeline.hub.localization.data

import android.app.Application
import android.content.Context
import androidx.core.content.edit

class LocalizationPreferencesImpl(
    application: Application,
) : LocalizationPreferences {

    private val sharedPreferences =
        application.getSharedPreferences("localization", Context.MODE_PRIVATE)

    override val lastSelectedLocalization: String?
        get() = sharedPreferences.getString("locale", null)

    override fun setLastSelectedLocalization(locale: String): Boolean {
        // Returns false without writing when the stored locale already matches, so callers can
        // tell whether the selection changed.
        if (lastSelectedLocalization == locale) {
            return false // no changes were made
        }

        sharedPreferences.edit {
            putString("locale", locale)
        }

        return true
    }

    override fun updateLocalizationUpdateTime() =
        sharedPreferences.edit { putLong("time", System.currentTimeMillis()) }

    /**
     * -1 means no update time has been recorded yet.
     */
    override val localizationUpdateTime: Long
        get() = sharedPreferences.getLong("time", -1)
}
