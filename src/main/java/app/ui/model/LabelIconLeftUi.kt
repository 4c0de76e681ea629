/*
 * Pairs label text with an icon string as one UiEvent.
 */
package app.ui.model

data class LabelIconLeftUi(
    val text: String,
    val icon: String
) : UiEvent
