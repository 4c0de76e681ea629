/*
 * Plain JUnit test of CacheLocalizationManager over a shared InMemoryLocalizationCache, with a
 * reporter that records each event. manager builds a manager for a given locale. Its updater
 * writes the loaded map into that cache and reports Success, whatever locale or force flag it
 * gets.
 */
package my.beeline.hub.localization

import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.AnalyticsUserData
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.localization.data.InMemoryLocalizationCache
import org.junit.Assert.assertEquals
import org.junit.Test

class CacheLocalizationManagerTest {
    private val events = mutableListOf<Event>()
    private val reporter = object : AnalyticsReporter {
        override fun reportScreen(screenName: String) {}
        override fun reportEvent(event: Event) { events += event }
        override fun sendUserData(userData: AnalyticsUserData) {}
    }
    /**
     * One cache serves every manager in a test, so what the first manager loads stays visible to
     * the next.
     */
    private val cache = InMemoryLocalizationCache()

    private fun manager(locale: String?, loaded: Map<String, String>) = CacheLocalizationManager(
        cache,
        object : LocalizationCacheUpdater {
            override suspend fun update(locale: String, force: Boolean): LocalizationCacheUpdater.Result {
                cache.saveLocalizations(loaded)
                return LocalizationCacheUpdater.Result.Success
            }
        },
        object : LocaleProvider { override val currentLocale = locale },
        reporter,
    )

    @Test
    fun keysResolveThroughTheCacheAndFallBackToTheKey() {
        val manager = manager("ru", mapOf("allow_access" to "Разрешить"))
        // the empty cache is loaded first, and that is reported
        assertEquals("Разрешить", manager.getString("allow_access"))
        assertEquals("localization_empty_error", events.single().name)
        // a key the cache lacks comes back as is and is reported with the key
        assertEquals("unknown_key", manager.getString("unknown_key"))
        assertEquals(Event("localization_missing", mapOf("keys" to listOf("unknown_key"))), events.last())
        // without a locale nothing is looked up
        assertEquals("allow_access", manager(null, emptyMap()).getString("allow_access"))
        // Still two events: the null-locale call reports neither an empty cache nor a missing key.
        assertEquals(2, events.size)
    }
}
