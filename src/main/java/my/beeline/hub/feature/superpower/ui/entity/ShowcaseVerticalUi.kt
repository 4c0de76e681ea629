/*
 * Vertical showcase data with a title, moreText and cards, tagged SHOWCASE_VERTICAL.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

internal data class ShowcaseVerticalUi(
    val title: String,
    val moreText: String,
    val cards: List<Card>,
) : UiComponent {

    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.SHOWCASE_VERTICAL

    /**
     * Rating is a String, so no numeric parsing or range check happens here.
     */
    internal data class Card(
        val imageUrl: String,
        val title: String,
        val subTitle: String,
        val rating: String,
    )
}
