package app.b2b.description

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton

/**
 * Alert buttons content.
 *
 * @param [firstButtonText] The text of the first button.
 * @param [onFirstButtonClick] Callback to be called when the first button is clicked.
 * @param [secondButtonText] The text of the second button.
 * @param [onSecondButtonClick] Callback to be called when the second button is clicked.
 */
@Composable
public fun RowScope.AlertButtonsContent(
    firstButtonText: String,
    onFirstButtonClick: () -> Unit,
    secondButtonText: String,
    onSecondButtonClick: () -> Unit,
) {
    // The buttons are laid out in the order given, with the first button placed before the second.
    InitiumStandardTextButton(
        text = firstButtonText,
        onClick = { onFirstButtonClick() },
    )
    InitiumStandardTextButton(
        text = secondButtonText,
        onClick = { onSecondButtonClick() },
    )
}
