package my.beeline.hub.data.models.user

/**
 * Answer of the identification check; the result screen shows whether it passed.
 */
data class IdentificationResponse(val success: Boolean)
