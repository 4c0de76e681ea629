/*
 * Holds a contact group's id and name, both reassignable.
 */
package app.profile.contacts

data class Group(
    var id: String,
    var name: String,
)
