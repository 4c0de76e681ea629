/*
 * Holds the contact-change screen's phone number, error text, loading flag and active order id.
 */
package my.beeline.hub.ui.weldetec.changecontact

data class ChangeContactState(
    val contactNumber: String = "",
    val error: String? = null,
    val isLoading: Boolean = false,
    val activeOrder: String = ""
)
