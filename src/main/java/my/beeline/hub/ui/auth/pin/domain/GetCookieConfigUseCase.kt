/*
 * Asks the cookie settings cache updater to start an update, taking no input.
 */
package my.beeline.hub.ui.auth.pin.domain

import my.beeline.hub.ui.web.cookies.CookieSettingsAsyncCacheUpdater

class GetCookieConfigUseCase(
    private val cacheUpdater: CookieSettingsAsyncCacheUpdater
) {
    fun execute() {
        cacheUpdater.startUpdate()
    }
}
