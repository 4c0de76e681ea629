package my.beeline.data.settings.data

/**
 * The body of the change-email request: the new address.
 */
data class EmailRequest(val email: String)
