/*
 * Starts a customer-info cache refresh in the background so the caller never suspends; the
 * update's Result is discarded.
 */
package my.beeline.hub.ui.web.customerInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CustomerInfoAsyncCacheUpdater(
    private val cacheUpdater: CustomerInfoCacheUpdater,
) {
    /**
     * SupervisorJob keeps one failed update from cancelling the scope, so later updates still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun startUpdate(account: String) {
        scope.launch { cacheUpdater.update(account) }
    }
}
