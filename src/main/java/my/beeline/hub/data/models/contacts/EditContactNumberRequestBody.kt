/*
 * A kotlinx-serializable body with a required contact number; the email, email token, password and
 * process id default to null.
 */
package my.beeline.hub.data.models.contacts

import kotlinx.serialization.Serializable

@Serializable
data class EditContactNumberRequestBody(
    val contactNumber: String,
    val email: String? = null,
    val emailToken: String? = null,
    val password: String? = null,
    val processId: String? = null,
)
