/*
 * Shows the biometry access prompt as a text alert whose title and message come from the dialog
 * state. The buttons are drawn by AlertButtonsContent inside an alert button row.
 */
package pin.create.root

import androidx.compose.runtime.Composable
import app.compose3.InitiumAlertButtonsRow
import app.compose3.InitiumTextAlert
import compose.composeString
import pin.BiometryAccessDialogState

@Composable
fun BiometryAccessAlert(
    state: BiometryAccessDialogState,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit
) {
    val title = state.title.composeString()
    val message = state.message.composeString()
    InitiumTextAlert(
        title = title,
        text = message,
        buttons = {
            InitiumAlertButtonsRow {
                // AlertButtonsContent takes the negative handler before the positive one, the
                // reverse of this function's parameter order.
                AlertButtonsContent(state, onNegativeClick, onPositiveClick)
            }
        },
        onClick = {}
    )
}
