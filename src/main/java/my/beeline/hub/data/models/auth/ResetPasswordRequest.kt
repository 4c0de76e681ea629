/*
 * Request body carrying a reset token, the account, and the new password entered twice.
 */
package my.beeline.hub.data.models.auth

data class ResetPasswordRequest(
    val token: String,
    val account: String,
    val password: String,
    val confirmPassword: String,
)
