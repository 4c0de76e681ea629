/*
 * Gson model for one remote config entry, read from CookieConfigResponse.configs. Every field is
 * nullable, so mapToCookieConfig checks url, cookies and hooks before using them.
 */
package my.beeline.hub.data.models.cookie

import com.google.gson.annotations.SerializedName

/**
 * Several properties differ from their JSON keys; for example, isSaveCookie is read from
 * "isPersistentDataStorage".
 */
data class CookieConfigDto(
    val url: String?,
    @field:SerializedName("auth_cookie") val auth: AuthCookieDto?,
    @field:SerializedName("isHideNativeNavigation") val isHideNavBar: Boolean?,
    @field:SerializedName("isAuthRequired") val isAuthRequired: Boolean?,
    @field:SerializedName("isThirdPartyCookiesAllowed") val isThirdPartyCookiesAllowed: Boolean?,
    @field:SerializedName("isPersistentDataStorage") val isSaveCookie: Boolean?,
    @field:SerializedName("js_hook_config") val hookConfig: HookConfigDto?,
    val cookies: List<CookieDto>?,
)
