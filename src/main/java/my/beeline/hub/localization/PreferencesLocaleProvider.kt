/*
 * Reports the current locale as the last one saved in localization preferences, read anew on each
 * access and possibly null.
 */
package my.beeline.hub.localization

import my.beeline.hub.localization.data.LocalizationPreferences

class PreferencesLocaleProvider(private val localizationPreferences: LocalizationPreferences) : LocaleProvider {
    override val currentLocale: String?
        get() = localizationPreferences.lastSelectedLocalization
}
