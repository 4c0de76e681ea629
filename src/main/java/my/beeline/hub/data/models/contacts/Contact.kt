/*
 * Holds a contact's id, display name and photo URI, all non-null strings.
 */
package my.beeline.hub.data.models.contacts

data class Contact(
    val id: String,
    val displayName: String,
    val displayPhotoUri: String
)
