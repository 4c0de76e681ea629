/*
 * Holds the cookie config items, and defaults to an empty list when none are given.
 */
package my.beeline.hub.data.models.cookie

data class RemoteCookiesConfig(
    val configs: List<CookieConfigItem> = emptyList()
)
