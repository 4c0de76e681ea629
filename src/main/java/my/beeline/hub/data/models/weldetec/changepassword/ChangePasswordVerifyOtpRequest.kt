/*
 * Kotlinx-serializable payload of account, password and process id; the property names become the
 * serialized keys.
 */
package my.beeline.hub.data.models.weldetec.changepassword

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordVerifyOtpRequest(
    val account: String,
    val password: String,
    val processId: String
)
