/*
 * Holds an OTP reply; all four fields are nullable, so a missing errorCode, message, retry or
 * success key leaves null.
 */
package my.beeline.selfservice.entity.otp

import com.google.gson.annotations.SerializedName

data class OTPResponse(
    @field:SerializedName("errorCode")
    val errorCode: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("retry")
    val retry: Boolean?,
    @field:SerializedName("success")
    val success: Boolean?
)
