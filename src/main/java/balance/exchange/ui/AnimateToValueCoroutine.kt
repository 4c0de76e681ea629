/*
 * Animates the float Animatable over 300 ms to value divided by maxValue (50 of 200 gives 0.25),
 * then reports value through onValueChange once the animation completes.
 */
package balance.exchange.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween

suspend fun AnimateToValueCoroutine(
    animatable: Animatable<Float, *>,
    value: Int,
    maxValue: Int,
    onValueChange: (Int) -> Unit
) {
    val fraction = (value.toFloat() / maxValue)

    animatable.animateTo(
        targetValue = fraction,
        animationSpec = tween(
            durationMillis = 300,
            easing = FastOutSlowInEasing
        )
    )
    onValueChange(value)
}
