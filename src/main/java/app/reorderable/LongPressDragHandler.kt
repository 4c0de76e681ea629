package app.reorderable

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import coroutines.TaskScope
import geometry.Position
import gestures.GestureValues
import gestures.LongPressDragGesture
import gestures.awaitEachPointerGesture
import interaction.DragBegan
import interaction.InteractionEmitter
import kotlin.jvm.internal.Ref
import pointer.PointerChange
import pointer.PointerScope

class LongPressDragHandler(
    private val enabled: Boolean,
    private val onDrag: (PointerChange, Position) -> Unit,
    private val started: Ref.BooleanRef,
    private val interactionRef: Ref.ObjectRef<DragBegan?>,
    private val onDragStart: (Position) -> Unit,
    private val scope: TaskScope,
    private val interactionSource: InteractionEmitter?,
    private val onDragStop: () -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerScope.invoke() {
        // When disabled, no gesture detection runs and no drag callbacks fire.
        if (enabled) {
            val start = DragStartHandler(started, interactionRef, onDragStart, scope, interactionSource)
            val drag = onDrag
            // End and cancel both report through onDragStop, so callers cannot tell a finished
            // drag from a cancelled one.
            val end = DragEndHandler(interactionRef, started, onDragStop, scope, interactionSource)
            val cancel = DragCancelHandler(interactionRef, started, onDragStop, scope, interactionSource)
            // This value is read but not passed to the gesture.
            val touchSlop = GestureValues.touchSlop
            // Handles one long-press drag per pointer gesture; all handlers share the started flag
            // and interaction reference.
            awaitEachPointerGesture(this, LongPressDragGesture(start, end, cancel, drag, null))
        }
    }
}
