/*
 * Refreshes localizations in the background: each locale request fetches from the remote
 * repository on an IO coroutine and, if the fetch succeeds and is still the newest request, writes
 * the result to the in-memory cache and then to storage.
 */
package localization

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicLong
import logging.AppLogger
import localization2.LocalizationCache
import localization.data.LocalizationRepository
import app.localization2.LocalizationDataSource

@Suppress("OPT_IN_USAGE")
class AsyncLocalizationUpdater(
    private val cache: LocalizationCache,
    private val storage: LocalizationDataSource,
    private val remoteClient: LocalizationRepository,
) : LocaleSetter {

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Numbers each call in order; only the coroutine holding the current highest number may write
     * its result.
     */
    private val latestRequest = AtomicLong()
    /**
     * Serializes the cache-then-storage writes of concurrent coroutines so two results never
     * interleave.
     */
    private val saveMutex = Mutex()

    override fun setLanguage(locale: String) {
        // Returns at once without waiting; the fetched data reaches the cache and storage later,
        // overwriting whatever they hold then, unless a newer locale was requested meanwhile.
        val request = latestRequest.incrementAndGet()
        scope.launch {
            AppLogger.info("Updating localizations async from network for locale: $locale")

            val localizations = remoteClient.fetchLocalizations(locale)

            if (localizations !is LocalizationRepository.LocalizationResult.Success) {
                AppLogger.error("Updating localization async from network failed")
                return@launch
            }

            val data = localizations.localizations
            AppLogger.info("Updating localization async from network success, size: ${data.size}")
            saveMutex.withLock {
                // Checked inside the lock so the comparison and both writes happen together: after
                // calls for "en" (1) then "de" (2), an "en" response completing after the "de"
                // call is dropped because 1 != 2.
                if (request != latestRequest.get()) return@launch
                cache.setLocalizations(data)
                storage.saveLocalizations(data)
            }
        }
    }
}
