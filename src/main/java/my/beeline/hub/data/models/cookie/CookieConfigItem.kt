/*
 * Per-host config built by mapToCookieConfig; host comes from the parsed URL, and the flags are
 * passed through from the DTO, still nullable.
 */
package my.beeline.hub.data.models.cookie

data class CookieConfigItem(
    val host: String,
    val cookies: List<Cookie>,
    val hooks: List<String>,
    val isHideNavBar: Boolean?,
    val isAuthRequired: Boolean?,
    val isThirdPartyCookiesAllowed: Boolean?,
    val isSaveCookie: Boolean?,
)
