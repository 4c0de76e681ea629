/*
 * Loads localizations for a locale from local storage or the remote repository and installs them
 * in the in-memory cache. update decides whether storage may be used, loadLocalizations picks the
 * source and reports the outcome as a sealed result, and update maps that result to a
 * LocalizationsUpdate. Stale stored data is still returned at once while the updater refetches in
 * the background, and network data is saved to storage before being returned.
 */
package localization

import logging.AppLogger
import localization2.LocalizationCache
import localization.data.LocalizationRepository
import app.localization2.LocalizationDataSource
import validation.LocalizationValidator

@Suppress("OPT_IN_USAGE")
class CachingLocalizationLoader(
    private val cache: LocalizationCache,
    private val validator: LocalizationValidator,
    private val storage: LocalizationDataSource,
    private val remoteClient: LocalizationRepository,
    private val updater: LocaleSetter,
) : LocalizationLoader {

    override suspend fun update(
        locale: String,
        force: Boolean,
    ): LocalizationLoader.LocalizationsUpdate {
        val isActual = validator.isActual(locale)
        // With force=false and an actual cache this is false, so storage is tried first;
        // force=true or a stale cache skips storage and goes straight to the network.
        val isUpdateRequired = force || !isActual

        AppLogger.info(
            "Update localizations for locale: $locale, force: $force, isCacheValid: $isActual"
        )

        val localizations = when (val loadResult = loadLocalizations(locale, isUpdateRequired)) {
            is LocalizationResult.FromCache -> loadResult.localizations
            is LocalizationResult.FromNetwork -> loadResult.localizations
            LocalizationResult.UnknownError -> return LocalizationLoader.LocalizationsUpdate.UnknownError
            LocalizationResult.NetworkError -> return LocalizationLoader.LocalizationsUpdate.NetworkError
        }

        AppLogger.info("Localizations loaded: size: ${localizations.size}")

        // Reached only for FromCache or FromNetwork; error results return early and leave the
        // cache unchanged.
        cache.setLocalizations(localizations)

        return LocalizationLoader.LocalizationsUpdate.Success
    }

    suspend fun loadLocalizations(
        locale: String,
        skipCache: Boolean,
    ): LocalizationResult {
        if (skipCache.not()) {
            AppLogger.info("Load localizations from cache")

            val localizations = storage.getLocalizations()

            if (localizations is LocalizationDataSource.LocalizationResult.SuccessResult) {
                val data = localizations.localizations
                AppLogger.info("Localizations loaded from cache: size: ${data.size}")

                // Called without the locale, unlike in update; when stale, the stored data is
                // still returned and the updater fetches fresh data asynchronously.
                if (validator.isActual().not()) {
                    AppLogger.info("Localizations cache is not actual, updating")
                    updater.setLanguage(locale)
                }

                return LocalizationResult.FromCache(localizations.localizations)
            }

            // A failed storage read falls through to the network fetch below.
            AppLogger.error("Updating localization from cache failed")
        }

        AppLogger.info("Updating localizations from network for locale: $locale")

        val localizations = remoteClient.fetchLocalizations(locale)

        // NetworkError is checked first so it maps to its own result; any other non-Success
        // outcome becomes UnknownError.
        if (localizations is LocalizationRepository.LocalizationResult.NetworkError) {
            AppLogger.error("Updating localization from network failed: Network error")
            return LocalizationResult.NetworkError
        }

        if (localizations !is LocalizationRepository.LocalizationResult.Success) {
            AppLogger.error("Updating localization from network failed: Unknown error")
            return LocalizationResult.UnknownError
        }

        val data = localizations.localizations
        AppLogger.info("Updated localizations from network success, size: ${data.size}")

        storage.saveLocalizations(data)

        return LocalizationResult.FromNetwork(
            localizations = data,
        )
    }

    sealed interface LocalizationResult {
        data class FromCache(val localizations: LinkedHashMap<String, String>) : LocalizationResult
        data class FromNetwork(val localizations: Map<String, String>) : LocalizationResult
        data object UnknownError : LocalizationResult
        data object NetworkError : LocalizationResult
    }
}
