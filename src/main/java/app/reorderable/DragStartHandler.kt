package app.reorderable

import coroutines.TaskScope
import coroutines.launchTask
import geometry.Position
import interaction.DragBegan
import interaction.InteractionEmitter
import kotlin.jvm.internal.Ref

class DragStartHandler(
    private val started: Ref.BooleanRef,
    private val interactionRef: Ref.ObjectRef<DragBegan?>,
    private val onDragStart: (Position) -> Unit,
    private val scope: TaskScope,
    private val interactionSource: InteractionEmitter?,
) : Function1<Position, Unit> {

    /**
     * Marks the drag as started before notifying, so a later end or cancel knows to call its
     * callback.
     */
    override fun invoke(offset: Position) {
        started.element = true
        val start = DragBegan()
        // Emission runs asynchronously; the DragBegan is stored right away so end and cancel can
        // pair with it.
        scope.launchTask { interactionSource?.emit(start) }
        interactionRef.element = start
        onDragStart(offset)
    }
}
