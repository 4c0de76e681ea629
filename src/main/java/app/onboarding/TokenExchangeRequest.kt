package app.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Token request that exchanges a stored access token for new tokens.
 */
data class TokenExchangeRequest(
    @SerializedName("subject_token") val subjectToken: String,
    @SerializedName("grant_type") val grantType: String = "urn:ietf:params:oauth:grant-type:token-exchange"
)
