/*
 * Turns a button's interaction stream into an animated shadow elevation. An effect keyed on the
 * interaction source keeps a list of unfinished presses, focuses and hovers. Each recomposition
 * picks a target height from that list and the enabled flag. A second effect, keyed on the target,
 * animates one Animatable toward it, and the button reads that Animatable's State.
 */
package designsystem.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun DefaultInitiumElevation.elevation(
    enabled: Boolean,
    interactionSource: MutableInteractionSource,
): State<Dp> {
    // This holds the ongoing interactions; a release or exit removes the press, focus or hover it
    // ends.
    val interactions = remember { mutableStateOf(emptyList<Interaction>()) }

    // Starts are added and their matching ends remove them.
    LaunchedEffect(interactionSource) {
        interactionSource.interactions
            .onEach { interaction ->
                interactions.value =
                    when (interaction) {
                        is PressInteraction.Press,
                        is FocusInteraction.Focus,
                        is HoverInteraction.Enter -> interactions.value + interaction
                        is PressInteraction.Release -> interactions.value - interaction.press
                        is PressInteraction.Cancel -> interactions.value - interaction.press
                        is FocusInteraction.Unfocus -> interactions.value - interaction.focus
                        is HoverInteraction.Exit -> interactions.value - interaction.enter
                        else -> interactions.value
                    }
            }
            .collect()
    }

    // Remembered across recompositions and starting at 0.dp, so the first target is animated up
    // from zero rather than applied at once.
    val animatable = remember { Animatable(0.dp, Dp.VectorConverter) }

    // Order sets priority: disabled beats everything, then press, focus and hover. For example, an
    // enabled button with both a hover and a press in the list gets pressedElevation, and
    // releasing the press drops it to hoveredElevation.
    val target =
        when {
            !enabled -> disabledElevation
            interactions.value.any { it is PressInteraction.Press } -> pressedElevation
            interactions.value.any { it is FocusInteraction.Focus } -> focusedElevation
            interactions.value.any { it is HoverInteraction.Enter } -> hoveredElevation
            else -> defaultElevation
        }

    // A new target cancels the running effect and starts animateTo from the current animated
    // value, so quick changes continue without a jump.
    LaunchedEffect(target) { animatable.animateTo(target, ElevationAnimationSpec) }

    return animatable.asState()
}
