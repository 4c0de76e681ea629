/*
 * Gson model for an auth cookie setting; the JSON key "is_enabled" fills isAuth.
 */
package my.beeline.hub.data.models.cookie

import com.google.gson.annotations.SerializedName

data class AuthCookieDto(
    @field:SerializedName("is_enabled") val isAuth: Boolean?,
    val name: String?,
)
