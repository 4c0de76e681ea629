/*
 * Serializable reply giving a contact number, an email and an integer process identifier, all
 * non-null.
 */
package my.beeline.hub.data.models.weldetec.changepassword

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordInfoResponse(
        val contactNumber: String,
        val email: String,
        val processId: Int
)
