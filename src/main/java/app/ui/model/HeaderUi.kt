/*
 * Holds an image URL, title and action text as one UiEvent.
 */
package app.ui.model

data class HeaderUi(
    val imageUrl: String,
    val title: String,
    val actionTitle: String,
) : UiEvent
