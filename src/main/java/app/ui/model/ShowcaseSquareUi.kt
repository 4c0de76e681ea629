/*
 * A titled UiEvent with cards that each hold an image URL, title and subtitle.
 */
package app.ui.model

data class ShowcaseSquareUi(
    val title: String,
    val cards: List<Card>
) : UiEvent {
    data class Card(
        val imageUrl: String,
        val title: String,
        val subTitle: String
    )
}
