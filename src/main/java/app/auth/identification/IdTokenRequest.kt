/*
 * Request body for the SSO auth call; Gson sends userPhone under the key "username", and
 * platformVersion defaults to "unknown".
 */
package app.auth.identification

import com.google.gson.annotations.SerializedName

data class IdTokenRequest(
    @SerializedName("model")
    val deviceModel: String,
    @SerializedName("platformVersion")
    val platformVersion: String = "unknown",
    @SerializedName("username")
    val userPhone: String,
    @SerializedName("deviceId")
    val deviceId: String
)
