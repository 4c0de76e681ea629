/*
 * Request body pairing an id with an otp that defaults to null when omitted.
 */
package my.beeline.hub.data.models.beeline_pay.mfs

class ServiceConfirmRequestBody(
    val id: Long,
    val otp: String? = null
)
