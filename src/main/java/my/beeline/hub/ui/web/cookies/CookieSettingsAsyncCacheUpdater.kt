/*
 * Runs CookieSettingsCacheUpdater's fetch and save on a background IO coroutine, so startUpdate
 * returns at once and its result is dropped.
 */
package my.beeline.hub.ui.web.cookies

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CookieSettingsAsyncCacheUpdater(private val cacheUpdater: CookieSettingsCacheUpdater) {
    /**
     * SupervisorJob keeps the scope active after a failed update, so later startUpdate calls still
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    fun startUpdate() {
        scope.launch {
            cacheUpdater.update()
        }
    }
}
