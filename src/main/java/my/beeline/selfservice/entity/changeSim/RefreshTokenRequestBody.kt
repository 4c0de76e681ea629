/*
 * Gson body pairing an account with its refresh token; both values are required non-null strings.
 */
package my.beeline.selfservice.entity.changeSim

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequestBody(
        @SerializedName("account")val account: String,
        @SerializedName("refreshToken") val refreshToken: String
)
