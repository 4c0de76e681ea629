/*
 * Draws a date label as a rounded pill, centered horizontally in a row, in the theme's caption
 * style with its secondary text color. The caller's modifier applies only to the row; the pill's
 * shape, fill and padding are fixed. A preview renders it inside the theme.
 */
package my.beeline.hub.feature.messenger.ui.chat.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

val dateIndicatorBackgroundColor = Color(0x991F1F1F)

@Composable
fun DateIndicatorComponent(
    date: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Clipping before the background keeps the fill inside the rounded corners, and padding
        // last puts the fill behind the text's inset space too.
        Text(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(dateIndicatorBackgroundColor)
                .padding(horizontal = 6.dp, vertical = 2.dp),
            text = date,
            style = InitiumTheme.typography.caption.copy(color = InitiumTheme.colors.textColors.secondary),
        )
    }
}

@Preview
@Composable
private fun DateIndicatorComponentPreview() {
    // The component reads typography and colors from the theme, so the preview must sit inside it.
    InitiumTheme {
        DateIndicatorComponent(date = "Today")
    }
}
