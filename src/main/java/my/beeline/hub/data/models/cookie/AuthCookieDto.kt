package my.beeline.hub.data.models.cookie

import app.annotations2.b_2

/**
 * Both fields are nullable, so a response missing either key still parses.
 */
data class AuthCookieDto(
    @field:b_2("is_enabled") val isAuth: Boolean?,
    val name: String?,
)
