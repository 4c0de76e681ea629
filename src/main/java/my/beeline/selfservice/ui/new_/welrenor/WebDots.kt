/*
 * Draws a row of three white 12 dp circles whose alpha pulses between 0.2 and 1, reversing
 * direction each cycle. All three dots run on one shared infinite transition, and each dot's tween
 * start is delayed by its index, so the dots fade out of step with each other.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The loading dialog's animated dots: three white dots that fade in and out one after another.
 */
@Composable
fun WebDots() {
    // One transition drives all three dot animations, so they share a single clock.
    val transition = rememberInfiniteTransition(label = "webDots")
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // index runs 0, 1 and 2, which gives delays of 0, 200 and 400 ms and a distinct label for
        // each dot.
        repeat(3) { index ->
            val dotAlpha by transition.animateFloat(
                initialValue = 0.2f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 600, delayMillis = index * 200),
                    repeatMode = RepeatMode.Reverse,
                ),
                label = "webDot$index",
            )
            // alpha comes before background in the modifier chain, so the white circle itself
            // fades.
            Box(
                modifier = Modifier
                    .size(12.dp)
                    .alpha(dotAlpha)
                    .background(Color.White, CircleShape)
            )
        }
    }
}
