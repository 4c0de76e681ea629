/*
 * Holds a contact date; year is nullable, but month and day are required.
 */
package app.profile.contacts

data class Event(
    val year: Int?,
    val month: Int,
    val day: Int,
    val label: String,
    val customLabel: String,
)
