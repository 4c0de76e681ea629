/*
 * Fills the customer-info cache on first need: it does nothing if a value is cached, otherwise it
 * fetches for the stored phone number.
 */
package my.beeline.hub.ui.web.domain

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCache
import my.beeline.hub.ui.web.customerInfo.CustomerInfoCacheUpdater

class UpdateCustomerInfoCacheUseCase(
    private val cache: CustomerInfoCache,
    private val cacheUpdater: CustomerInfoCacheUpdater,
    private val preferences: Preferences,
) {
    suspend fun execute() {
        if (!cache.isEmpty) return
        // The updater's Result is ignored here.
        cacheUpdater.update(preferences.phoneNumber)
    }
}
