/*
 * Shows a one-button alert dialog with 24 dp rounded corners; showDismissDialog reuses
 * showSimpleDialog and only supplies the button label from a string resource.
 */
@file:JvmName("PaymentSimpleDialogKt")

package payment.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose3.InitiumAlertButtonsRow
import app.compose3.InitiumTextAlert

@Composable
public fun showSimpleDialog(
    title: String,
    message: String,
    buttonText: String,
    onDismiss: () -> Unit
): Unit {
    InitiumTextAlert(
        buttons = {
            InitiumAlertButtonsRow(
                content = { PaymentDialogButtons(buttonText, onDismiss) }
            )
        },
        title = title,
        text = message,
        shape = RoundedCornerShape(24.dp)
    )
}

@Composable
public fun showDismissDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit
): Unit {
    // The label is looked up in the string resources during composition, so it follows the current
    // configuration; onDismiss is passed through unchanged.
    showSimpleDialog(
        title = title,
        message = message,
        buttonText = stringResource(2132017282),
        onDismiss = onDismiss
    )
}
