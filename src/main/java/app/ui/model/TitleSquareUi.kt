/*
 * A titled UiEvent with text-only cards that each hold a title, subtitle and body text.
 */
package app.ui.model

data class TitleSquareUi(
    val title: String,
    val cards: List<Card>
) : UiEvent {
    data class Card(
        val title: String,
        val subTitle: String,
        val text: String
    )
}
