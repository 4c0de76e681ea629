/*
 * Holds the title, text, link and button text shown by one banner.
 */
package app.banner2

data class BannersData(
    val title: String,
    val text: String,
    val link: String,
    val buttonText: String,
)
