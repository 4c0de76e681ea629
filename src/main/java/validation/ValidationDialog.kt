@file:JvmName("ValidationDialog")

package validation

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The validation dialog of the services screen: a title, a message and one confirm button.
 * onConfirm runs on the button; onDismiss when the dialog is dismissed from outside.
 */
@Composable
fun Content(
    title: String,
    message: String,
    buttonText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(buttonText) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
