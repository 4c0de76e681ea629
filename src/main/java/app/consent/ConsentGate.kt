package app.consent

import app.callbacks.ResultCallback
import cookies.CookieSettingsRepository
import cookies.CookieSettingsStorage

class ConsentGate(
    private val source: CookieSettingsStorage,
    private val fetcher: CookieSettingsRepository
) {
    /**
     * Requests the settings from [fetcher] and passes them to [callback],
     * unless [source] already holds stored settings.
     */
    suspend fun process(callback: ResultCallback) {

        // If settings are already stored, the callback is never invoked; it is called only after a
        // fresh fetch.
        val existingCookies = source.loadSettings()

        if (existingCookies != null) {
            return
        } else {
            val fetchResult = fetcher.fetchSettings()
            // The fetch result goes to the callback as it is, without being stored here.
            callback.invoke(fetchResult)
        }
    }
}
