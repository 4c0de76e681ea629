/*
 * Contract for fetching a locale's localizations from a remote source, reporting either a
 * key-to-text map or an error.
 */
package my.beeline.hub.localization.data.db

interface LocalizationRemoteDataSource {
    suspend fun getLocalizations(locale: String): Result
    sealed interface Result {
        data class Success(val localizations: Map<String, String>) : Result
        data object Error : Result
    }
}
