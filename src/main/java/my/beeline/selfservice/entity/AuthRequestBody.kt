/*
 * Login request body for Gson. account and passwordType are required, while password and fcmId may
 * be null.
 */
package my.beeline.selfservice.entity

import com.google.gson.annotations.SerializedName

data class AuthRequestBody(
    @SerializedName("account")
    val account: String,
    @SerializedName("password")
    val password: String?,
    @SerializedName("passwordType")
    val passwordType: String,
    @SerializedName("fcmId")
    val fcmId: String?
)
