/*
 * Slides content sideways in a brief shake whenever the shake flag becomes true. HorizontalShake
 * turns the Dp magnitude into pixels and runs shakeAnimation, whose three sequential legs drive
 * one remembered Animatable that graphicsLayer reads as translationX.
 */
package my.beeline.hub.ui.auth.pin.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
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

@Composable
fun HorizontalShake(
  shake: Boolean,
  modifier: Modifier = Modifier,
  magnitude: Dp = ShakeDefaults.magnitude,
  duration: Int = 200,
  content: @Composable () -> Unit,
) {
  // Remembered so recomposition keeps the same offset instead of restarting at zero.
  val offset = remember { Animatable(0f) }
  val magnitudePx = with(LocalDensity.current) { magnitude.toPx() }
  // Keyed on shake: false does nothing, and shaking again needs the flag to go false then true.
  LaunchedEffect(shake) {
    if (shake) {
      shakeAnimation(offset, magnitudePx, duration, LinearEasing)
    }
  }
  Box(
    modifier.graphicsLayer(translationX = offset.value),
  ) {
    content()
  }
}

// Moves left, then right, then back to the rest position; the middle leg takes half the duration.
private suspend fun shakeAnimation(
  offset: Animatable<Float, AnimationVector1D>,
  magnitudePx: Float,
  duration: Int,
  easing: Easing
) {
  // Integer division: the default 200 gives legs of 50, 100 and 50 ms.
  offset.animateTo(-magnitudePx, tween(duration / 4, easing = easing))
  offset.animateTo(magnitudePx, tween(duration / 2, easing = easing))
  offset.animateTo(0f, tween(duration / 4, easing = easing))
}
