package app.contract

import my.beeline.hub.data.models.contacts.Contact

/**
 * Model of the contact info screen.
 * [contacts] state for the contact list.
 * [error] state for error.
 * [isShimmer] state to display shimmer.
 */
data class ContactsContentState(
    val contacts: List<Contact>? = null,
    val error: Throwable? = null,
    val isShimmer: Boolean = false,
)
