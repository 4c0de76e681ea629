package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Token request that trades the code the user received for tokens.
 */
data class AuthorizationCodeRequest(
    @SerializedName("grant_type") val grantType: String,
    @SerializedName("code") val code: String
)
