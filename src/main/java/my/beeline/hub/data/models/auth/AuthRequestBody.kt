/*
 * Immutable holder for account credentials, password type and nullable fcmId.
 */
package my.beeline.hub.data.models.auth

class AuthRequestBody(
    val account: String,
    val password: String?,
    val passwordType: String,
    val fcmId: String?
)
