/*
 * Response body of the SSO auth call, carrying the issued Token.
 */
package app.auth.identification

import com.google.gson.annotations.SerializedName

data class IdTokenResponse(
    @SerializedName("token")
    var token: Token
)
