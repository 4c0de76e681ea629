/*
 * Holds a dialog's message and its two button labels as UiText values.
 */
package app.dialog

import my.beeline.hub.core.common.UiText

data class State(
    val message: UiText,
    val positiveButtonText: UiText,
    val negativeButtonText: UiText,
)
