/*
 * Immutable value holding an image URL, a title and a link.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

data class Highlight(
    val imageUrl: String,
    val title: String,
    val link: String
)
