/*
 * A titled group of cards, each holding a title, subtitle and text.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

data class TitleSquareUi(
    val title: String,
    val cards: List<Card>,
) : UiComponent {
    /**
     * This is a computed getter, so every instance reports TITLE_SQUARES.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.TITLE_SQUARES

    data class Card(
        val title: String,
        val subTitle: String,
        val text: String
    )
}
