/*
 * Pairs a title with a picture string as one UiEvent.
 */
package app.ui.model

data class LabelBigPictureUi(
    val title: String,
    val picture: String
) : UiEvent
