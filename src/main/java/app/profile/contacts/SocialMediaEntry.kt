/*
 * Value type for a contact's social media user name and labels; toString prints under the name
 * SocialMedia.
 */
package app.profile.contacts

internal data class SocialMediaEntry(
    val userName: String,
    val label: String,
    val customLabel: String,
) {
    override fun toString(): String =
        "SocialMedia(userName=$userName, label=$label, customLabel=$customLabel)"
}
