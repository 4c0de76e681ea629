/*
 * Draws a placeholder box with a centred circular progress indicator on the theme's secondary
 * background colour.
 */
package subscription.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun LoadingBox() {
    // Clip comes before background, so the rectangle fill is cut to the theme's medium shape.
    // Padding comes last, so it sits inside the fill around the indicator.
    Box(
        modifier = Modifier
            .clip(InitiumTheme.shapes.medium)
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary, shape = RectangleShape
            )
            .padding(16.dp),
        contentAlignment = Alignment.Center,
        content = {
            CircularProgressIndicator()
        })
}
