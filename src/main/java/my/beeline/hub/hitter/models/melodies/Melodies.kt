/*
 * A titled melody list with a more-button label, built by HitterMapper.
 */
package my.beeline.hub.hitter.models.melodies

data class Melodies(
    val title: String,
    val items: List<Melody>,
    val moreButtonText: String
)
