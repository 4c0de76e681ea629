/*
 * Bundles a toolbar, an SMS title and a contact number together.
 */
package app.auth4

data class ContactNumberParameter(
    val toolbar: Toolbar,
    val smsTitle: SmsTitle,
    val contactNumber: String
)
