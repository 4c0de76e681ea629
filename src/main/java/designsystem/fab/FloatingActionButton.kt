/*
 * Draws a floating action button whose elevation follows its newest active interaction. A
 * coroutine keyed on the interaction source fills a snapshot list, and each recomposition maps the
 * list's last entry to one of the four Margins values. A second effect keyed on that value runs
 * FabElevationAnimator on a remembered Animatable. The Animatable's current value is read during
 * composition and passed to ClickableSurface, so each animation frame recomposes the surface.
 */
package designsystem.fab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.ui.surface.ClickableSurface
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Tween for entering any interaction; the two below are for leaving one.
 */
internal val fastTween =
    TweenSpec<androidx.compose.ui.unit.Dp>(durationMillis = 120, easing = FastOutSlowInEasing)
internal val mediumTween =
    TweenSpec<androidx.compose.ui.unit.Dp>(
        durationMillis = 150,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    )
/**
 * Same curve as mediumTween but 120 ms, used only when leaving hover.
 */
internal val cubictTween =
    TweenSpec<androidx.compose.ui.unit.Dp>(
        durationMillis = 120,
        easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)
    )

/**
 * Minimum width and height in dp of the content box in FabContentLambda.
 */
internal val size = 56.0f

/**
 * A floating action button whose elevation is animated according to its interactions.
 *
 */
@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier,
    interactionSource: MutableInteractionSource = remember(::MutableInteractionSource),
    shape: RoundedCornerShape = CircleShape,
    backgroundColor: Long,
    contentColor: Long = InitiumTheme.colors.components.floatingButton.content,
    elevations: Margins
) {

    val modifiers: Modifier =
        modifier.semantics { role = Role.Button }
    val interactions = remember { mutableStateListOf<Interaction>() }
    LaunchedEffect(
        interactionSource,
        block = {
            FabElevationCollector(interactionSource = interactionSource, interactions = interactions)
        }
    )
    // The newest start wins: hover then press gives top, and releasing the press falls back to
    // right.
    val interaction = interactions.lastOrNull()
    // The Margins fields serve as elevation levels: top when pressed, right when hovered, bottom
    // when focused, left at rest.
    val targetElevation = when (interaction) {
        is PressInteraction.Press -> elevations.top
        is HoverInteraction.Enter -> elevations.right
        is FocusInteraction.Focus -> elevations.bottom
        else -> elevations.left
    }
    val elevation =
        remember { Animatable(Dp(targetElevation), Dp.VectorConverter) }
    // Restarting on a new target cancels any running animation; the animator then picks its spec
    // from the target that was interrupted.
    LaunchedEffect(
        androidx.compose.ui.unit.Dp(targetElevation),
        block = {
            FabElevationAnimator(
                elevationState = elevation,
                elevations = elevations,
                elevation = targetElevation,
                interaction = interaction
            )
        }
    )
    ClickableSurface(
        onClick,
        elevation = elevation.asState().value.value,
        modifier = modifiers,
        shape = shape,
        color = backgroundColor,
        contentColor = contentColor,
        interactionSource = interactionSource,
        content = { FloatingButtonTypographyContent().invoke(currentComposer, 0) })
}
