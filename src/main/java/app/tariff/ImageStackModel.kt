/*
 * Optional titles and icon strings; reverseBackground defaults to false when omitted.
 */
package app.tariff

data class ImageStackModel(
    val title: String? = null,
    val subTitle: String? = null,
    val iconsList: List<String>? = null,
    val reverseBackground: Boolean = false
)
