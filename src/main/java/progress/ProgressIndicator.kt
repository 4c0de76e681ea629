package progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * Shows a loading indicator in a dialog over the screen; the screen behind stays composed.
 * Dismissing the dialog (back press or a tap outside) calls onCancel; content draws the indicator
 * itself, e.g. a CircularProgressIndicator.
 */
@Composable
fun ProgressIndicator(onCancel: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onCancel) {
        content()
    }
}
