/*
 * Pairs the tokens returned after a password reset with the router's password-change result.
 */
package my.beeline.hub.data.models.auth

data class ResetPasswordResponse(
    val authResponse: RestorePasswordAuthInfo,
    val routerChangePasswordResponse: RouterConfigInfo
)
