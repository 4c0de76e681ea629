/*
 * Decides whether stored localizations can still be used, based on the saved update time and the
 * saved selected locale.
 */
package my.beeline.hub.localization.domain

import java.util.Calendar
import my.beeline.hub.localization.data.LocalizationPreferences

internal class LocaleLocalizationCacheValidator(private val preferences: LocalizationPreferences) :
    LocalizationCacheValidator {
    override fun isActual(): Boolean {
        val localizationUpdateTime = Calendar.getInstance().apply {
            timeInMillis = preferences.localizationUpdateTime
        }
        // Twenty-four hours before now: a cache updated 23 hours ago counts as actual, and one
        // updated 30 hours ago does not.
        val compareTime = Calendar.getInstance().apply {
            add(Calendar.DATE, -1)
        }

        return localizationUpdateTime.after(compareTime)
    }

    override fun isValid(locale: String): Boolean {
        // Valid only when setLastSelectedLocalization returns false for this locale.
        return !preferences.setLastSelectedLocalization(locale)
    }
}
