/*
 * Runs when a long-press drag is cancelled and emits a cancel interaction, sharing the started
 * flag and stored drag start with the start and end handlers.
 */
package app.reorderable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref

class DragCancelHandler(
    private val interactionRef: Ref.ObjectRef<DragInteraction.Start?>,
    private val started: Ref.BooleanRef,
    private val onDragCancel: () -> Unit,
    private val scope: CoroutineScope,
    private val interactionSource: MutableInteractionSource?,
) : Function0<Unit> {

    override fun invoke() {
        // Emits a cancel paired with the last stored DragInteraction.Start, if any.
        interactionRef.element?.let { start ->
            scope.launch { interactionSource?.emit(DragInteraction.Cancel(start)) }
        }
        // Because the flag is cleared afterwards, a second cancel without a new start skips
        // onDragCancel.
        if (started.element) {
            onDragCancel()
        }
        started.element = false
    }
}
