/*
 * Draws one string using the theme's informative label color and title typography.
 */
package payment.ui

import androidx.compose.runtime.Composable
import app.designsystem.text.Text
import theme.AppTheme

@Composable
internal fun PaymentDialogText(
    text: String,
) {
    Text(
        text = text,
        color = AppTheme.colors.label.informative,
        style = AppTheme.typography.title,
    )
}
