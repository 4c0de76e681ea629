/*
 * Returns the first cached cookie configuration whose host equals the URL's host. It returns null
 * when the cache is empty or no host matches.
 */
package my.beeline.hub.ui.web.cookies

import android.net.Uri
import my.beeline.hub.data.models.cookie.CookieConfigItem
import my.beeline.hub.data.models.cookie.mapToCookieConfig

class UrlCookieSettingsResolver(private val cache: CookieSettingsCache) {
    fun resolve(url: String): CookieConfigItem? {
        return cache.load()?.mapToCookieConfig()?.configs?.find { parseHost(url) == it.host }
    }

    private fun parseHost(url: String): String? {
        return Uri.parse(url).host
    }
}
