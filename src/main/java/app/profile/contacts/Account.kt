/*
 * Holds a contact account's raw id, type, name and MIME types.
 */
package app.profile.contacts

data class Account(
    val rawId: String,
    val type: String,
    val name: String,
    var mimetypes: List<String>,
)
