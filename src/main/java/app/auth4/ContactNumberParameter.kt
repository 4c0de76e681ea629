package app.auth4

/**
 * Bundles toolbar, SMS title and the number the code was sent to.
 */
data class ContactNumberParameter(
    val toolbar: ToolbarModel,
    val smsTitle: SmsTitle,
    val contactNumber: String
)
