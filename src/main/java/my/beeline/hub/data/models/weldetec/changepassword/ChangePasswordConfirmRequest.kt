/*
 * Serializable body carrying the account, the password and its confirmation, a token and the
 * process identifier.
 */
package my.beeline.hub.data.models.weldetec.changepassword

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordConfirmRequest(
    val account: String,
    val confirmPassword: String,
    val password: String,
    val token: String,
    val processId: String
)
