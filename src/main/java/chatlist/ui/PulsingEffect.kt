/*
 * Draws content unchanged, or, when selected, endlessly pulses its scale between 1x and 1.2x.
 */
package chatlist.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

@Composable
fun PulsingEffect(selected: Boolean, elevation: Float, content: @Composable () -> Unit) {
    // Remembered before the branch, so the animation keeps running even while nothing is selected.
    val infiniteTransition = rememberInfiniteTransition()

    // Reverse mode grows from 1 to 1.2 over 1000 ms and shrinks back, so one full pulse takes two
    // seconds.
    val extraScale by infiniteTransition.animateFloat(
        1f,
        1.2f,
        infiniteRepeatable(animation = tween(1000), repeatMode = RepeatMode.Reverse),
        label = ""
    )

    if (selected) {
        Box(
            modifier = Modifier
                .scale(extraScale)
        ) {
            content()
        }
    } else {
        // Without the scaling Box, content keeps its natural size.
        content()
    }
}
