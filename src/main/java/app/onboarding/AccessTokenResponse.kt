package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Tokens the token endpoint returns.
 */
data class AccessTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("id_token") val idToken: String?,
    @SerializedName("token_type") val tokenType: String?,
    @SerializedName("scope") val scope: String?,
    @SerializedName("expires_in") val expiresIn: Long?
)
