/*
 * Persists the chosen locale and the time translations were last updated.
 */
package my.beeline.hub.localization.data

interface LocalizationPreferences {

    val lastSelectedLocalization: String?

    fun setLastSelectedLocalization(locale: String): Boolean

    fun updateLocalizationUpdateTime()

    val localizationUpdateTime: Long
}
