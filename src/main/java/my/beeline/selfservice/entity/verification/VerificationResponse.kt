/*
 * Holds a verification reply that Gson maps from JSON keys: success and retry flags, attempts
 * left, an error code and a message.
 */
package my.beeline.selfservice.entity.verification

import com.google.gson.annotations.SerializedName

data class VerificationResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("retry") val retry: Boolean,
    @SerializedName("attemptsLeft") val attemptsLeft: Int,
    @SerializedName("errorCode") val errorCode: String,
    @SerializedName("message") val message: String
)
