/*
 * Square showcase data: a title and cards, tagged SHOWCASE_SQUARE.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

internal data class ShowcaseSquareUi(
    val title: String,
    val cards: List<Card>,
) : UiComponent {

    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.SHOWCASE_SQUARE

    /**
     * Nested, so it is a separate type from ShowcaseVerticalUi.Card, which adds a rating.
     */
    internal data class Card(
        val imageUrl: String,
        val title: String,
        val subTitle: String,
    )
}
