/*
 * Holds a user's contact number and email, each null when absent.
 */
package my.beeline.hub.data.models.auth

data class AccountInfo(
    val contactNumber: String? = null,
    val email: String? = null
)
