package language.data

import localization.LocalizationCache
import my.beeline.hub.data.preferences.Preferences

/**
 * Keeps the chosen language: saves its code as the app language and reloads the localization
 * texts for it.
 */
class LanguageLocalStorage(
    private val preferences: Preferences,
    private val localizationCache: LocalizationCache,
) {
    fun setAppLanguage(code: String) {
        preferences.appLanguage = code
    }

    /** modified = true forces the reload even when texts for the language are cached. */
    suspend fun updateLanguage(language: String, modified: Boolean): LocalizationCache.LoadResult =
        localizationCache.update(language, modified)
}
