/*
 * Holds one contact's name, surname and phone number as plain strings.
 */
package app.contacts

data class LocalBeelineContact(
    val name: String,
    val surname: String,
    val phoneNumber: String
)
