/*
 * Holds whether a contact number is requested, and its optional text.
 */
package app.auth.devicenumber

data class ContactNumberState(
	val isRequested: Boolean = false,
	val value: String? = null
)
