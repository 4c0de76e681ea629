/*
 * Shows an optional message as centered body text in the theme's negative label color, padded 8 dp
 * vertically and 16 dp horizontally.
 */
package app.partners.otp

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import app.theme.AppTheme

class OtpTextContent(private val otp: String?) {
    /**
     * Being an extension on the animated visibility scope, it can only be called inside such
     * content.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val modifier = Modifier.padding(vertical = 8.dp, horizontal = 16.dp)
        // A null message still renders a Text, just empty.
        val text = otp.orEmpty()
        val style = AppTheme.typography.body
        val color = AppTheme.colors.label.negative
        val textAlign = TextAlign.Center

        Text(
            text, modifier, color,
            style = style, textAlign = textAlign
        )
    }
}
