/*
 * Holds a list of icon strings as a UiEvent; its title may be null.
 */
package app.ui.model

data class LabelSmallIconsUi(
    val title: String?,
    val icons: List<String>,
) : UiEvent
