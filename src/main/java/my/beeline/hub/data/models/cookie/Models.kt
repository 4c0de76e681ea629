/*
 * Converts a deserialized cookie config response into a RemoteCookiesConfig, with one item per
 * usable entry, kept in response order.
 */
package my.beeline.hub.data.models.cookie

import android.net.Uri

// Entries without a host, or with neither cookies nor hooks, are skipped.
fun CookieConfigResponse.mapToCookieConfig(): RemoteCookiesConfig {
    val list = mutableListOf<CookieConfigItem>()

    // A null configs list skips the loop, so the result is built from an empty list.
    configs?.forEach { conf ->
        val host = conf.url?.let { Uri.parse(it).host }
        val hideNavBar = conf.isHideNavBar
        val authRequired = conf.isAuthRequired
        val isCookies3rdAllowed = conf.isThirdPartyCookiesAllowed
        val isSaveCookies = conf.isSaveCookie

        val cookies = mutableListOf<Cookie>()

        val hooks = conf.hookConfig?.hooks ?: emptyList()

        // Only name and type are passed, so every kept cookie gets the default path "/".
        conf.cookies?.forEach { cookie ->
            val key = cookie.name
            val type = cookie.type
            if (key != null && type != null) {
                cookies.add(Cookie(key, type))
            }
        }

        // For example, an entry with a host, no hooks, and only cookies that lack a type ends with
        // an empty cookie list and is dropped.
        if (host != null && (cookies.isNotEmpty() || hooks.isNotEmpty())) {
            list.add(
                CookieConfigItem(
                    host,
                    cookies,
                    hooks,
                    hideNavBar,
                    authRequired,
                    isCookies3rdAllowed,
                    isSaveCookies,
                ),
            )
        }
    }

    return RemoteCookiesConfig(list)
}
