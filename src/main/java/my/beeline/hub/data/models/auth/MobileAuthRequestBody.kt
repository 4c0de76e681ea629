/*
 * Request body pairing an account with a nullable otp value for mobile authentication.
 */
package my.beeline.hub.data.models.auth

import androidx.annotation.Keep

@Keep
data class MobileAuthRequestBody(
    val account: String,
    val otp: String?,
)
