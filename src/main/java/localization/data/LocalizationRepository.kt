/*
 * Defines how translations for one language are fetched: a map from key to text on success, or a
 * network or unknown error.
 */
package localization.data

interface LocalizationRepository {

    suspend fun fetchLocalizations(language: String): LocalizationResult

    sealed interface LocalizationResult {
        data class Success(val localizations: Map<String, String>) : LocalizationResult
        data object NetworkError : LocalizationResult
        data object UnknownError : LocalizationResult
    }
}
