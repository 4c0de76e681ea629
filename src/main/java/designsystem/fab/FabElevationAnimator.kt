/*
 * Moves the elevation Animatable to a new value, picking the animation from the interaction that
 * is starting or, when none is active, from the one being left. The interaction being left is
 * inferred by matching the Animatable's current target against the Margins levels.
 */
package designsystem.fab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

internal suspend fun FabElevationAnimator(
    elevationState: Animatable<Dp, AnimationVector1D>,
    elevations: Margins,
    elevation: Float,
    interaction: Interaction?
) {
    val tween = fastTween
    val outgoingTween = mediumTween
    val hoveredOutgoingTween = cubictTween
    // Interaction that belongs to the elevation the animation is currently heading to
    val targetElevation = when {
        // Checks run in order, so if two levels are equal the earlier branch wins, e.g. top equal
        // to right reads as Press.
        elevationState.targetValue == Dp(elevations.top) -> PressInteraction.Press(Offset.Zero)
        elevationState.targetValue == Dp(elevations.right) -> HoverInteraction.Enter()
        elevationState.targetValue == Dp(elevations.bottom) -> FocusInteraction.Focus()
        else -> null
    }

    val animationSpec = when {
        // Any new press, drag, hover or focus enters with fastTween (120 ms); another interaction
        // type gets null and snaps.
        interaction != null -> when {
            interaction is PressInteraction.Press -> tween
            interaction is DragInteraction.Start -> tween
            interaction is HoverInteraction.Enter -> {
                tween
            }

            interaction is FocusInteraction.Focus -> tween
            else -> null
        }

        // On release back to rest, leaving hover uses cubictTween (120 ms), while leaving press or
        // focus uses mediumTween (150 ms).
        targetElevation != null -> when (targetElevation) {
            is PressInteraction.Press -> outgoingTween
            is DragInteraction.Start -> outgoingTween
            is HoverInteraction.Enter -> {
                hoveredOutgoingTween
            }

            is FocusInteraction.Focus -> outgoingTween
            else -> null
        }

        else -> null
    }

    if (animationSpec != null) {
        elevationState.animateTo(
            Dp(elevation),
            animationSpec
        )
    } else {
        elevationState.snapTo(Dp(elevation))
    }
}
