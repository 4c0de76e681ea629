/*
 * Extension on a float Animatable that hands itself, shakeOffset, a duration of 200 and linear
 * easing to animateShake, only when shouldShake is true; otherwise it returns at once.
 */
package app.pin.keyboard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing

suspend fun Animatable<Float, AnimationVector1D>.HorizontalShakeAnimation(
    shouldShake: Boolean,
    shakeOffset: Float,
) {
    if (shouldShake) {
        animateShake(
            offsetAnimatable = this,
            shakeOffset = shakeOffset,
            duration = 200,
            easing = LinearEasing,
        )
    }
}
