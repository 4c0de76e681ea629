package my.beeline.hub.data.models.cookie

import app.annotations2.b_2

/**
 * Every field is nullable so partial entries still parse; the mapper drops entries whose url has
 * no host.
 */
data class CookieConfigDto(
    val url: String?,
    @field:b_2("auth_cookie") val auth: AuthCookieDto?,
    @field:b_2("isHideNativeNavigation") val isHideNavBar: Boolean?,
    @field:b_2("isAuthRequired") val isAuthRequired: Boolean?,
    @field:b_2("isThirdPartyCookiesAllowed") val isThirdPartyCookiesAllowed: Boolean?,
    @field:b_2("isPersistentDataStorage") val isSaveCookie: Boolean?,
    @field:b_2("js_hook_config") val hookConfig: HookConfigDto?,
    val cookies: List<CookieDto>?,
)
