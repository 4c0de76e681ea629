/*
 * Sends an OTP action with an optional password, which defaults to null.
 */
package my.beeline.selfservice.entity.otp

import com.google.gson.annotations.SerializedName

data class OTPVerify(
    @field:SerializedName("action")
    val action: String,
    @field:SerializedName("password")
    val password: String? = null
)
