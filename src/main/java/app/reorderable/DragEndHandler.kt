package app.reorderable

import coroutines.TaskScope
import coroutines.launchTask
import interaction.DragBegan
import interaction.DragEnded
import interaction.InteractionEmitter
import kotlin.jvm.internal.Ref

class DragEndHandler(
    private val interactionRef: Ref.ObjectRef<DragBegan?>,
    private val started: Ref.BooleanRef,
    private val onDragEnd: () -> Unit,
    private val scope: TaskScope,
    private val interactionSource: InteractionEmitter?,
) : Function0<Unit> {

    override fun invoke() {
        // The stored DragBegan is not cleared, so a later end without a new start emits against it
        // again.
        interactionRef.element?.let { start ->
            scope.launchTask { interactionSource?.emit(DragEnded(start)) }
        }
        // The callback fires only for a started drag, and the flag is reset so it fires at most
        // once.
        if (started.element) {
            onDragEnd()
        }
        started.element = false
    }
}
