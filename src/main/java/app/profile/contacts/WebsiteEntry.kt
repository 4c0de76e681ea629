/*
 * Value type for a contact's website URL and labels, printed under the name Website.
 */
package app.profile.contacts

internal data class WebsiteEntry(
    val url: String,
    val label: String,
    val customLabel: String,
) {
    override fun toString(): String =
        "Website(url=$url, label=$label, customLabel=$customLabel)"
}
