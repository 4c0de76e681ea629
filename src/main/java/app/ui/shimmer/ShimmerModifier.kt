/*
 * Builds a modifier that reads palette, label and shape values from the theme, runs an endless 0
 * to 1 highlight animation and two spring-driven fade values, and passes them all to
 * ShimmerCacheDrawer through drawWithCache. The refs and the Path are remembered so they survive
 * recomposition, letting the drawer keep the last size, layout direction and outline.
 */
package app.ui.shimmer

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.LayoutDirection
import app.misc.UiHelpers
import app.theme2.LocalPalette

fun Modifier.shimmer(): Modifier = composed {
  // Extract colors from composition locals
  val mainColors = LocalPalette.current
  val labelColors = UiHelpers.getColors().label
  val actionColors = mainColors.action
  val pressedColor = actionColors.pressed.color

  val animationSpec = shimmerAnimationSpec
  val highlight = ShimmerHighlight(labelColors.highlight, animationSpec)

  // Build style properties
  val shapes = UiHelpers.getShapes().medium
  // Values kept between rebuilds of the draw cache
  val lastSize = remember { Ref<Size>() }
  val lastLayoutDirection = remember { Ref<LayoutDirection>() }
  val lastOutline = remember { Ref<Outline>() }
  val progress = remember { mutableFloatStateOf(0f) }
  val visibleState = remember { MutableTransitionState(true) }
  // Both initial and target states are true, so fadeIn sits at 1 and fadeOut at 0 with no visible
  // fade.
  visibleState.targetState = true

  val transition = rememberTransition(visibleState)
  val fadeIn = transition.animateFloat(transitionSpec = { spring() }) { visible -> if (visible) 1f else 0f }
  val fadeOut = transition.animateFloat(transitionSpec = { spring() }) { visible -> if (visible) 0f else 1f }

  // The infinite animation's current value is copied into progress on each recomposition;
  // ShimmerCacheDrawer gets the state object, not the number.
  progress.floatValue = rememberInfiniteTransition(label = "")
    .animateFloat(0f, 1f, animationSpec, label = "highlightProgress")
    .value

  val path = remember { Path() }

  // The draw modifier is rebuilt only when pressedColor, shapes or highlight change; the states
  // passed in deliver later values without a rebuild.
  remember(pressedColor, shapes, highlight) {
    drawWithCache(
      ShimmerCacheDrawer(
        path,
        lastOutline,
        shapes,
        pressedColor,
        highlight,
        lastLayoutDirection,
        lastSize,
        fadeOut,
        fadeIn,
        progress
      )
    )
  }
}
