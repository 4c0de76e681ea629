/*
 * Mirrors an interaction source into a snapshot list of the hover, focus and press interactions
 * that have started and not yet ended, in start order, so the last entry is the newest.
 */
package designsystem.fab

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

// Keeps in the list only the interactions that are still active
internal suspend fun FabElevationCollector(
    interactionSource: MutableInteractionSource,
    interactions: SnapshotStateList<Interaction>
) {
    // collect does not finish on its own; it runs until the calling coroutine is cancelled.
    interactionSource.interactions.collect(
        object : FlowCollector<Interaction> {
            override suspend fun emit(value: Interaction) {
                val it = value
                // Each end event removes the exact start object it carries, so ending one press
                // leaves other active entries in place; drag and other types are ignored.
                when (it) {
                    is HoverInteraction.Enter -> interactions.add(it)
                    is HoverInteraction.Exit -> interactions.remove(it.enter)
                    is FocusInteraction.Focus -> interactions.add(it)
                    is FocusInteraction.Unfocus -> interactions.remove(it.focus)
                    is PressInteraction.Press -> interactions.add(it)
                    is PressInteraction.Release -> interactions.remove(it.press)
                    is PressInteraction.Cancel -> interactions.remove(it.press)
                }
            }
        }
    )
}
