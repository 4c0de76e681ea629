package app.reorderable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref

class DragEndHandler(
    private val interactionRef: Ref.ObjectRef<DragInteraction.Start?>,
    private val started: Ref.BooleanRef,
    private val onDragEnd: () -> Unit,
    private val scope: CoroutineScope,
    private val interactionSource: MutableInteractionSource?,
) : Function0<Unit> {

    override fun invoke() {
        // The stored DragInteraction.Start is not cleared, so a later end without a new start emits against it
        // again.
        interactionRef.element?.let { start ->
            scope.launch { interactionSource?.emit(DragInteraction.Stop(start)) }
        }
        // The callback fires only for a started drag, and the flag is reset so it fires at most
        // once.
        if (started.element) {
            onDragEnd()
        }
        started.element = false
    }
}
