/*
 * Contract for refreshing cached translations for one locale, answering only Error or Success.
 */
package my.beeline.hub.localization

interface LocalizationCacheUpdater {
    sealed interface Result {
        data object Error : Result
        data object Success : Result
    }

    suspend fun update(locale: String, force: Boolean = false): Result
}
