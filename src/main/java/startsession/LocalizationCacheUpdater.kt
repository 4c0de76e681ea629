package startsession

import java.util.Locale

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.localization.LocalizationCacheUpdater as CacheUpdater

/**
 * Обновляет кэш локализации при старте сессии
 **/
class LocalizationCacheUpdater(
    private val repository: CacheUpdater,
    private val preferences: Preferences,
) {

    sealed interface LocalizationResult {
        data object Success : LocalizationResult
        data object NetworkError : LocalizationResult
        data object UnknownError : LocalizationResult
    }

    /**
     * Сохраняет переводы для языка приложения; если язык не выбран, берётся язык системы (kk, en, иначе ru)
     */
    suspend fun update(): LocalizationResult {
        // A saved app language always wins; otherwise any system language other than kk or en
        // falls back to ru, so "de" becomes "ru".
        val languageCode = preferences.appLanguageFromPrefs ?: Locale.getDefault().language.let {
            when (it) {
                "kk" -> "kk"
                "en" -> "en"
                else -> "ru"
            }
        }
        // Each cache result maps one-to-one onto a LocalizationResult; a result of no known kind
        // counts as an unknown error.
        return when (repository.update(languageCode, false)) {
            is CacheUpdater.Result.Error -> LocalizationResult.NetworkError
            is CacheUpdater.Result.Success -> LocalizationResult.Success
            else -> LocalizationResult.UnknownError
        }
    }

}
