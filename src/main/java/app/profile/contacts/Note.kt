/*
 * Holds a contact's note text in a reassignable property.
 */
package app.profile.contacts

data class Note(
    var note: String,
)
