/*
 * Wraps a single non-null contact number as a response body.
 */
package my.beeline.hub.data.models.auth

data class ContactNumberResponse(
    val contactNumber: String
)
