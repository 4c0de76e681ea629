/*
 * Fetches localizations for a locale from the remote source in the background and, on success,
 * writes them first to the in-memory cache and then to the local store. update returns at once and
 * gives no result, because the work is launched on a scope bound to the IO dispatcher. Failures
 * are only logged.
 */
package my.beeline.hub.localization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import my.beeline.hub.localization.data.LocalizationCache
import my.beeline.hub.localization.data.api.LocalizationLocalDataSource
import my.beeline.hub.localization.data.db.LocalizationRemoteDataSource

import timber.log.Timber

class AsyncLocalizationUpdater(
    private val cache: LocalizationCache,
    private val localDataSource: LocalizationLocalDataSource,
    private val remoteDataSource: LocalizationRemoteDataSource,
) : LocalizationUpdater {

    private val scope = CoroutineScope(Dispatchers.IO)

    override fun update(locale: String) {
        scope.launch {
            Timber.d("Updating localizations async from network for locale: $locale")
            val remoteResult = remoteDataSource.getLocalizations(locale)
            // Any non-Success result ends the coroutine and leaves both the cache and the local
            // store untouched.
            if (remoteResult !is LocalizationRemoteDataSource.Result.Success) {
                Timber.e("Updating localization async from network failed")
                return@launch
            }
            val localizationsFromNetwork = remoteResult.localizations
            Timber.d("Updating localization async from network success, size: ${localizationsFromNetwork.size}")
            with(cache) {
                saveLocalizations(localizationsFromNetwork)
            }
            // The local store is written after the cache, so lookups see the new strings before
            // they are persisted.
            with(localDataSource) {
                saveLocalizations(localizationsFromNetwork)
            }
        }
    }
}
