/*
 * Contract for locally persisted translations, where reads yield Error or Success with the
 * key-to-text map.
 */
package my.beeline.hub.localization.data.api

interface LocalizationLocalDataSource {
    sealed interface Result {
        data object Error : Result
        data class Success(val localizations: Map<String, String>): Result
    }

    suspend fun getLocalizations(): Result
    suspend fun saveLocalizations(localizations: Map<String,String>)
}
