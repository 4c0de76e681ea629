/*
 * A titled UiEvent with more-text and cards that each carry an image URL, title, subtitle and
 * rating string.
 */
package app.ui.model

data class ShowcaseVerticalUi(
    val title: String,
    val moreText: String,
    val cards: List<Card>
): UiEvent {
    data class Card(
        val imageUrl: String,
        val title: String,
        val subTitle: String,
        val rating: String,
    )
}
