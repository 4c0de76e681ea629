package my.beeline.hub.data.models.user

/**
 * Body of the identification check: the transaction to verify and the client's IIN, both as the
 * deeplink passes them.
 */
data class IdentificationRequest(
    val refId: String?,
    val iin: String?
)
