package startsession

import java.util.Locale

import my.beeline.hub.data.preferences.Preferences
import localization.LocalizationCache

/**
 * Обновляет кэш локализации при старте сессии
 **/
class LocalizationCacheUpdater(
    private val repository: LocalizationCache,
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
        // Each cache result maps one-to-one onto a LocalizationResult; the when is exhaustive, so
        // a new cache result must be mapped here.
        return when (repository.saveTranslations(languageCode, doNotCheckLastSave = false)) {
            LocalizationCache.LoadResult.NetworkError -> LocalizationResult.NetworkError
            LocalizationCache.LoadResult.UnknownError -> LocalizationResult.UnknownError
            LocalizationCache.LoadResult.Success -> LocalizationResult.Success
        }
    }

}
