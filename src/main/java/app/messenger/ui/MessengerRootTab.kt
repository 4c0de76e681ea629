/*
 * Draws one messenger tab as an InitiumTab that is always enabled, passing selected and onClick
 * straight through. The content row can show a 20 dp progress spinner with an 8 dp gap before the
 * label. When highlighted is true, a dot in the theme's negative text color is painted beside the
 * label.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import app.designsystem.text.Text
import designsystem.tabs.InitiumTab
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme2.BrushStyle

@Composable
fun MessengerRootTab(
    text: String,
    highlighted: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
    showIcon: Boolean,
    modifier: Modifier = Modifier
) {
    // Theme values are read here during composition because the drawBehind lambda runs in a
    // DrawScope, not a composable.
    val highlightColor = InitiumTheme.colors.textColors.negative
    val textStyle = InitiumTheme.typography.subtitle2Medium

    InitiumTab(
        selected = selected,
        onClick = onClick,
        modifier = modifier,
        enabled = true
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (showIcon) {
                CircularProgressIndicator(
                    brush = BrushStyle.SolidBrush(InitiumTheme.colors.textColors.primary),
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(20.dp),
                    strokeWidth = 2.dp
                )
            }
            Text(
                text = text,
                style = textStyle,
                modifier = Modifier.drawBehind {
                    // Values are in pixels, not dp. For a 100 px label the center lands at x 115,
                    // so the dot covers x 103 to 127, outside the text bounds.
                    if (highlighted) {
                        // Dot to the right of the label
                        drawCircle(
                            color = highlightColor,
                            radius = 12f,
                            center = Offset(size.width + 15, 10f)
                        )
                    }
                }
            )
        }
    }
}
