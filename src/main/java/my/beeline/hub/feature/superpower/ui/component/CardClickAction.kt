package my.beeline.hub.feature.superpower.ui.component

import my.beeline.hub.feature.superpower.ui.entity.ShowcaseSquareUi

/**
 * Click on a card of a showcase row: hands the row's title and the card's title to the row's click
 * handler.
 */
internal class CardClickAction(
    private val onClick: (String, String) -> Unit,
    private val rowTitle: String,
    private val card: ShowcaseSquareUi.Card,
) : () -> Unit {
    override fun invoke() {
        onClick(rowTitle, card.title)
    }
}
