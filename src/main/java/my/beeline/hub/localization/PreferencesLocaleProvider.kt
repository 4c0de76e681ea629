package my.beeline.hub.localization

import my.beeline.hub.localization.data.LocalizationPreferences

class PreferencesLocaleProvider(private val localizationPreferences: LocalizationPreferences) : LocaleProvider {
    /**
     * Null until a locale has been stored in preferences.
     */
    override fun getCurrentLocale(): String? {
        return localizationPreferences.lastSelectedLocalization
    }
}
