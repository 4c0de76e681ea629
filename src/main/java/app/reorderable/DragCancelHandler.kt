package app.reorderable

import coroutines.TaskScope
import coroutines.launchTask
import interaction.DragBegan
import interaction.DragCanceled
import interaction.InteractionEmitter
import kotlin.jvm.internal.Ref

class DragCancelHandler(
    private val interactionRef: Ref.ObjectRef<DragBegan?>,
    private val started: Ref.BooleanRef,
    private val onDragCancel: () -> Unit,
    private val scope: TaskScope,
    private val interactionSource: InteractionEmitter?,
) : Function0<Unit> {

    override fun invoke() {
        // Emits a cancel paired with the last stored DragBegan, if any.
        interactionRef.element?.let { start ->
            scope.launchTask { interactionSource?.emit(DragCanceled(start)) }
        }
        // Only a started drag reports cancellation; the flag is reset so a repeat cancel does
        // nothing.
        if (started.element) {
            onDragCancel()
        }
        started.element = false
    }
}
