/*
 * Fills the in-memory localization cache for a locale from either the local store or the network.
 * update turns a failed validity check into a forced load. loadLocalizations reads the local store
 * unless forced, falls through to the network when that read fails, and saves network data back to
 * the local store. Stored data that the validator marks as not actual is still returned, and a
 * refresh is started through LocalizationUpdater.
 */
package my.beeline.hub.localization

import my.beeline.hub.localization.data.LocalizationCache
import my.beeline.hub.localization.data.api.LocalizationLocalDataSource
import my.beeline.hub.localization.data.db.LocalizationRemoteDataSource
import my.beeline.hub.localization.domain.LocalizationCacheValidator

import timber.log.Timber

class DefaultLocalizationCacheUpdater(
    private val cache: LocalizationCache,
    private val cacheValidator: LocalizationCacheValidator,
    private val localDataSource: LocalizationLocalDataSource,
    private val remoteDataSource: LocalizationRemoteDataSource,
    private val localizationUpdater: LocalizationUpdater,
) : LocalizationCacheUpdater {

    override suspend fun update(locale: String, force: Boolean): LocalizationCacheUpdater.Result {
        val isCacheValid = cacheValidator.isValid(locale)
        // For example, force=false with a valid cache gives false, so the local store is tried
        // first. force=false with an invalid cache gives true, so the network is used.
        val forceUpdate = force || !isCacheValid
        Timber.d("Update localizations for locale: $locale, force: $force, isCacheValid: $isCacheValid")
        // Both success kinds are saved alike. An Error returns early and leaves the in-memory
        // cache as it was.
        val localizations = when (val result = loadLocalizations(locale, forceUpdate)) {
            is LoadingResult.FromCache -> result.localizations
            is LoadingResult.FromNetwork -> result.localizations
            is LoadingResult.Error -> return LocalizationCacheUpdater.Result.Error
        }
        Timber.d("Localizations loaded: size: ${localizations.size}")
        with(cache) {
            saveLocalizations(localizations)
        }
        return LocalizationCacheUpdater.Result.Success
    }

    private suspend fun loadLocalizations(
        locale: String,
        force: Boolean,
    ): LoadingResult {
        if (!force) {
            Timber.d("Load localizations from cache")
            val cacheResult = localDataSource.getLocalizations()
            if (cacheResult is LocalizationLocalDataSource.Result.Success) {
                val localizationsFromCache = cacheResult.localizations
                Timber.d("Localizations loaded from cache: size: ${localizationsFromCache.size}")
                // Readable but stale data is returned now, and the refresh call does not hold it
                // back.
                if (!cacheValidator.isActual()) {
                    Timber.d("Localizations cache is not actual, updating")
                    localizationUpdater.update(locale)
                }
                return LoadingResult.FromCache(localizationsFromCache)
            }
            // A failed local read falls through to the network load below, the same path a forced
            // load takes.
            Timber.e("Updating localization from cache failed")
        }
        Timber.d("Updating localizations from network for locale: $locale")
        with(remoteDataSource.getLocalizations(locale)) {
            if (this !is LocalizationRemoteDataSource.Result.Success)
                // Timber.e returns Unit, so run only groups the log with the early return of
                // Error.
                Timber.e("Updating localization from network failed").run {
                    return LoadingResult.Error
                }
            Timber.d("Updated localizations from network success, size: ${localizations.size}")
            // Network data is persisted here, and update then copies it into the in-memory cache.
            with(localDataSource) {
                saveLocalizations(localizations)
            }
            return LoadingResult.FromNetwork(localizations)
        }
    }

    private sealed interface LoadingResult {
        data class FromCache(val localizations: Map<String, String>) : LoadingResult
        data class FromNetwork(val localizations: Map<String, String>) : LoadingResult
        data object Error : LoadingResult
    }
}
