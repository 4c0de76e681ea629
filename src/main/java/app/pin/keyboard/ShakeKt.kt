package app.pin.keyboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable that applies a horizontal shake animation to its content.
 *
 * @param shouldShake Whether the shake animation should be played.
 * @param modifier The [Modifier] applied to the container.
 * @param offset The amount of horizontal [Dp] displacement for the shake effect.
 * @param duration The total duration of the shake in milliseconds.
 * @param content The content to be shaken.
 */
@Composable
fun HorizontalShake(
    shouldShake: Boolean,
    modifier: Modifier = Modifier,
    offset: Dp = ShakeDefaults.spacing.dp,
    duration: Int = 200,
    content: @Composable () -> Unit
) {
    val offsetAnimatable = remember { Animatable(initialValue = 0f) }
    // Converted once per composition from the current density, so a density change yields a new
    // pixel amplitude for the next shake.
    val shakeOffset = with(LocalDensity.current) { offset.toPx() }

    // Keyed on shouldShake, so the effect restarts only when the flag changes; holding it true
    // plays the shake once, and it must go false then true to replay.
    LaunchedEffect(shouldShake) {
        if (shouldShake) {
            animateShake(offsetAnimatable, shakeOffset, duration, LinearEasing)
        }
    }

    // Translation in graphicsLayer moves the drawing only, leaving layout and the space given to
    // siblings unchanged.
    Box(modifier.graphicsLayer(translationX = offsetAnimatable.value)) {
        content()
    }
}

/**
 * Executes a single full shake sequence on the given [offsetAnimatable].
 *
 * @param offsetAnimatable The [Animatable] to animate.
 * @param shakeOffset The pixel-based offset amount.
 * @param duration The total duration of the animation.
 * @param easing The easing function.
 */
suspend fun animateShake(
    offsetAnimatable: Animatable<Float, *>,
    shakeOffset: Float,
    duration: Int,
    easing: Easing
) {
    // Quarter to the left, half sweeping across to the right, quarter back to rest: with the
    // default 200 ms that is 50, 100 and 50 ms. Integer division drops remainders, so 201 still
    // totals 200 ms.
    offsetAnimatable.animateTo(-shakeOffset, tween(duration / 4, easing = easing))
    offsetAnimatable.animateTo(shakeOffset, tween(duration / 2, easing = easing))
    offsetAnimatable.animateTo(0f, tween(duration / 4, easing = easing))
}
