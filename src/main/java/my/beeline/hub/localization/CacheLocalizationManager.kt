/*
 * Resolves localization keys to strings from the in-memory cache, using the key itself as the
 * fallback text. With no current locale, the key comes back unchanged. With an empty cache, an
 * event is reported and the calling thread blocks until the updater runs with force set to false.
 */
package my.beeline.hub.localization

import kotlinx.coroutines.runBlocking

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.localization.data.LocalizationCache

class CacheLocalizationManager(
    private val cache: LocalizationCache,
    private val updater: LocalizationCacheUpdater,
    private val localeProvider: LocaleProvider,
    private val analyticsReporter: AnalyticsReporter,
) : LocalizationManager {

    override fun getString(key: String): String {
        val locale =
            localeProvider.currentLocale ?: return run {
                key
            }

        // При пустом кэше вызывающий поток блокируется до загрузки локализаций
        if (cache.isEmpty()) {
            analyticsReporter.reportEvent(
                event = Event("localization_empty_error"),
            )
            // The lookup below runs even if the update fails, so an empty cache still yields the
            // key.
            runBlocking {
                updater.update(locale, force = false)
            }
        }

        // A missing key is reported by name and then returned as the text, so getString never
        // returns null.
        return cache.getString(key) ?: run {
            analyticsReporter.reportEvent(
                event = Event(
                    name = "localization_missing",
                    payload = mapOf("keys" to listOf(key)),
                ),
            )
            return key
        }
    }
}
