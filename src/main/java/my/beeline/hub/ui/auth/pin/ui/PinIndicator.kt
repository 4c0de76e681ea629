/*
 * Draws a PIN progress indicator as a centered row of circular dots, one per PIN position. The
 * first `filled` dots take the filled color and the rest take the normal color. Dot size, spacing
 * and colors default to PinIndicatorDefaults, and each can be overridden per call.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import my.beeline.hub.designsystem.foundation.InitiumTheme

@Composable
fun PinIndicator(
    state: PinIndicatorState,
    modifier: Modifier = Modifier,
    dotSize: Dp = PinIndicatorDefaults.DotSize,
    spacing: Dp = PinIndicatorDefaults.Spacing,
    colors: PinIndicatorColors = PinIndicatorDefaults.colors(),
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // A length of zero draws nothing. Example: with length 4 and filled 2, indices 0 and 1
            // are filled and indices 2 and 3 are normal. If filled is at least length, every dot
            // is filled.
            repeat(state.length) { index ->
                val color = if (index < state.filled) {
                    colors.filled
                } else {
                    colors.normal
                }

                // Clip comes before background so that the color is painted only inside the
                // circle, not over a square.
                Box(
                    modifier = Modifier
                        .size(dotSize)
                        .clip(CircleShape)
                        .background(color),
                )
            }
        }
    }
}

@Preview
@Composable
private fun PinIndicatorPreview() {
    InitiumTheme {
        PinIndicator(state = PinIndicatorState(length = 4, filled = 2))
    }
}
