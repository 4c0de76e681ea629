/*
 * Draws a full-width standard button with the caller's text, filled with a linear gradient from
 * the theme's hitter deep color to its hitter pure color and using the hitter primary text color.
 * A tap calls the given callback.
 */
package app.hitter.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.theme.AppTheme
import theme2.BrushStyle
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
fun GoToHitterButton(
    buttonText: String,
    onToHitterButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, then 16 dp side and bottom padding, then fillMaxWidth.
    // This makes the button fill the width left inside the side padding.
    InitiumStandardButton(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .fillMaxWidth(),
        text = buttonText,
        onClick = onToHitterButtonClick,
        colors = InitiumButtonDefaults.Colors.primary(
            color = BrushStyle.GradientBrush(
                Brush.linearGradient(
                    listOf(
                        AppTheme.current.colors.hitter.deep,
                        AppTheme.current.colors.hitter.pure
                    )
                )
            ),
            textColor = AppTheme.current.text.hitter.primary
        )
    )
}
