/*
 * Fetches cookie settings only when the cache holds none, so settings that are already cached are
 * never refreshed here.
 */
package my.beeline.hub.ui.web.domain

import my.beeline.hub.ui.web.cookies.CookieSettingsCache
import my.beeline.hub.ui.web.cookies.CookieSettingsCacheUpdater

class UpdateCookieSettingsCacheUseCase(
    private val cache: CookieSettingsCache,
    private val cacheUpdater: CookieSettingsCacheUpdater,
) {
    suspend fun execute() {
        if (!cache.isEmpty()) return
        cacheUpdater.update()
    }
}
