/*
 * Records whether a contact number was requested and its value.
 */
package my.beeline.hub.ui.auth.fwa

data class ContactNumberState(
    val isRequested: Boolean = false,
    val value: String? = null
)
