/*
 * Confirms a service by its id; otp stays null when it is left out.
 */
package my.beeline.hub.data.models.velviVia.mfs

class ServiceConfirmRequestBody(
    val id: Long,
    val otp: String? = null
)
