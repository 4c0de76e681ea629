/*
 * Holds one contact email with its label and a primary flag.
 */
package app.profile.contacts

data class Email(
    val address: String,
    val label: String,
    val customLabel: String,
    val isPrimary: Boolean,
)
