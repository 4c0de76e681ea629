/*
 * Places the biometry dialog's two text buttons in the caller's row, negative first and then
 * positive, with labels resolved from the dialog state.
 */
package pin.create.root

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardTextButton
import compose.composeString
import pin.BiometryAccessDialogState

@Composable
internal fun RowScope.AlertButtonsContent(
    state: BiometryAccessDialogState,
    onNegativeClick: () -> Unit,
    onPositiveClick: () -> Unit
) {
    InitiumStandardTextButton(
        text = state.negativeButtonText.composeString(),
        onClick = onNegativeClick
    )
    InitiumStandardTextButton(
        text = state.positiveButtonText.composeString(),
        onClick = onPositiveClick
    )
}
