/*
 * Holds the title, text, link and button label for one banner.
 */
package my.beeline.hub.hitter.models.header

data class BannersData(
    val title: String,
    val text: String,
    val link: String,
    val buttonText: String,
)
