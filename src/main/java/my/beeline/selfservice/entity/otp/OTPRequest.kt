/*
 * Carries the action sent in an OTP request under the action key.
 */
package my.beeline.selfservice.entity.otp

import com.google.gson.annotations.SerializedName

data class OTPRequest(
    @field:SerializedName("action")
    val action: String
)
