/*
 * Kotlinx-serializable payload pairing an account with a process id; both fields are required.
 */
package my.beeline.hub.data.models.weldetec.changepassword

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordSendOtpRequest(
    val account: String,
    val processId: String
)
