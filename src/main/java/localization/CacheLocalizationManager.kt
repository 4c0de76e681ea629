/*
 * Resolves a key to text for the current language, returning the key itself when no language is
 * set or no value exists.
 */
package localization

import events.AnalyticsEvent
import kotlinx.coroutines.runBlocking
import localization.LocalizationCache
import tracking.AnalyticsService

class CacheLocalizationManager(
    private val cache: LocalizationCache,
    private val loader: LocalizationLoader,
    private val languageProvider: LanguageProvider,
    private val analytics: AnalyticsService,
) : LocalizationManager {

    override fun onLocaliseRequest(key: String): String {
        val locale = languageProvider.getLanguage() ?: return key

        if (cache.isEmpty()) {
            analytics.track(AnalyticsEvent("localization_empty_error", emptyMap()))

            // Blocks the calling thread until loading finishes so the lookup below sees the
            // result; force is false, so stored data may be used.
            runBlocking {
                loader.update(locale, false)
            }
        }

        val value = cache.getValue(key)
        if (value == null) {
            analytics.track(
                AnalyticsEvent(
                    "localization_missing",
                    mapOf("keys" to listOf(key)),
                ),
            )
            return key
        }
        return value
    }
}
