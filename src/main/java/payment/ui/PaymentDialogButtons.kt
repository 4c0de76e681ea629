/*
 * Renders a padded text button labelled by PaymentDialogText that calls onConfirm when clicked.
 */
package payment.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumTextButton

@Composable
internal fun PaymentDialogButtons(
    message: String,
    onConfirm: () -> Unit,
) {
    // The click wrapper is remembered per onConfirm instance, so recompositions with the same
    // callback reuse the same lambda.
    InitiumTextButton(
        onClick = remember(onConfirm) {
            { onConfirm() }
        },
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        content = {
            PaymentDialogText(message)
        },
    )
}
