/*
 * Builds an alert's buttons: an OK button that does nothing, plus an optional retry.
 */
package delivery

import androidx.compose.runtime.Composable
import app.ui.button.InitiumAlertButton

@Composable
fun ErrorButtonsContent(
    buttonText: String,
    onRetry: () -> Unit,
) {
    InitiumAlertButton("OK", {})
    // A blank label, such as ErrorComponent's default, hides the retry button.
    if (buttonText.isNotBlank()) {
        InitiumAlertButton(buttonText, onRetry)
    }
}
