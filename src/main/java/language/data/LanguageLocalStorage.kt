package language.data

import my.beeline.hub.localization.LocalizationCacheUpdater
import my.beeline.hub.data.preferences.Preferences

/**
 * Keeps the chosen language: saves its code as the app language and reloads the localization
 * texts for it.
 */
class LanguageLocalStorage(
    private val preferences: Preferences,
    private val localizationCache: LocalizationCacheUpdater,
) {
    fun setAppLanguage(code: String) {
        preferences.appLanguage = code
    }

    /** modified = true forces the reload even when texts for the language are cached. */
    suspend fun updateLanguage(language: String, modified: Boolean): LocalizationCacheUpdater.Result =
        localizationCache.update(language, modified)
}
