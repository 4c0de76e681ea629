package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Token request that renews the tokens with a refresh token.
 */
data class RefreshTokenRequest(
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("grant_type") val grantType: String = "refresh_token"
)
