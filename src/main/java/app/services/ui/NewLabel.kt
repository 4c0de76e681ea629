/*
 * Draws a one-line rounded caption badge filled with the given color, ellipsizing text that does
 * not fit.
 */
package app.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import theme.AppTheme

private val SmallSpacing = 4.dp

/**
 * The text color always comes from the theme's on-label color, so the color argument sets only the
 * fill.
 */
@Composable
@JvmName("NewLabel")
fun NewLabel(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // Background is applied before padding, so the fill extends through the 4dp horizontal inset
    // around the text.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = color,
                shape = AppTheme.shapes.small,
            )
            .padding(horizontal = SmallSpacing),
        style = AppTheme.typography.caption,
        overflow = TextOverflow.Ellipsis,
        color = AppTheme.colors.label.on.color,
        textAlign = TextAlign.Center,
        maxLines = 1,
    )
}
