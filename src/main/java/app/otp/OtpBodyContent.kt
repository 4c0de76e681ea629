/*
 * Renders an optional message as padded text, as composable content that receives a visibility
 * scope but never reads it. The theme supplies the text style and the negative label color.
 */
package app.otp

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import animation.VisibilityScope
import app.designsystem.text.Text
import app.graphics.brush.TextAlignStyle
import theme.AppTheme

class OtpBodyContent(val text: String?) : @Composable (VisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: VisibilityScope) {
        Text(
            modifier = Modifier
                .padding(
                    horizontal =
                    16.dp,
                    vertical =
                    8.dp
                ),
            text = text ?: "",
            style = AppTheme.typography().textStyle,
            color = AppTheme.labels().labels.negative,
            align = TextAlignStyle(3)
        )
    }
}
