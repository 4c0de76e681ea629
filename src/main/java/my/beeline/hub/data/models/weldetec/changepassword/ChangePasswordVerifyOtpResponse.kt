/*
 * Kotlinx-serializable model holding a single token string; decoding fails if token is absent.
 */
package my.beeline.hub.data.models.weldetec.changepassword

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordVerifyOtpResponse(
    val token: String
)
