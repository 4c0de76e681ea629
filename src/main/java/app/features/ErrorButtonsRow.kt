/*
 * Draws the button row for an error panel inside a caller's RowScope and wires in the stored click
 * callback; instances are called like composable functions through the invoke operator.
 */
package app.features

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

class ErrorButtonsRow(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // The OK button receives the supplied callback.
        InitiumStandardTextButton(text = "OK", onClick = onClick)
        if (!"".isBlank()) InitiumStandardTextButton(
            text = "",
            onClick = onClick
        )
    }
}
