/*
 * Reads the stored subscriber phone number and hands it to the customer info cache updater.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.web.customerInfo.CustomerInfoAsyncCacheUpdater

class GetCustomerInfoUseCase(
    private val cacheUpdater: CustomerInfoAsyncCacheUpdater,
    private val preferences: Preferences
) {
    fun execute() {
        // The number is read fresh on each call, so it reflects whatever Preferences holds at that
        // moment.
        val subscriberMsisdn = preferences.phoneNumber
        cacheUpdater.startUpdate(subscriberMsisdn)
    }
}
