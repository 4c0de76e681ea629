/*
 * Draws a thin vertical track and fills its top part in proportion to a progress value from 0 to
 * 100, animating the fill when the value changes. The filled and empty parts share the column's
 * height by weight, and the preview shows the zero-progress track.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun DummyVerticalProgress(
    progress: Float = 0f,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .clip(CircleShape)
            .background(Color(0xFFF1F1F4), RectangleShape)
            .width(2.dp),
    ) {
        // With progress at 0 or below, only the rounded track is drawn.
        if (progress > 0) {
            // Holds the empty fraction: progress 50 gives (100 - 50) / 100 = 0.5, and progress 100
            // gives 0.
            val progressAnimation by animateFloatAsState(
                targetValue = progress.let { 100f - it }.let { p -> p / 100 },
            )
            // The filled weight is the complement, for example 0.5 at progress 50. A tiny value
            // replaces exactly zero because Compose rejects weights that are not positive.
            val progressAnimWeight = if ((1f - progressAnimation) == 0f) 0.0001 else 1f - progressAnimation
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .weight(progressAnimWeight as Float)
                    .fillMaxWidth()
                    .background(Color(0xFFFFD400), RectangleShape),
            )
            // The empty spacer is left out at full progress because its weight would be 0, which
            // weight() does not accept, so the fill takes the whole height.
            if (progressAnimation > 0f) {
                Box(modifier = Modifier.weight(progressAnimation).fillMaxWidth())
            }
        }
    }
}

@Preview
@Composable
private fun PreviewVerticalProgressBar() {
    Box(
        modifier = Modifier
            .size(200.dp)
            .background(Color.Red, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Zero progress shows only the track against the red box.
        DummyVerticalProgress(
            progress = 0f,
            modifier = Modifier
                .size(width = 2.dp, height = 100.dp)
        )
    }
}
