/*
 * Holds an account string and a token, both nullable.
 */
package my.beeline.hub.data.models.auth

class BeelineAccount(
    val account: String?,
    val token: String?,
)
