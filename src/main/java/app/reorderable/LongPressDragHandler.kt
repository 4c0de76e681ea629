/*
 * Supplies the gesture detection behind longPressDraggable. When enabled, it builds start, end and
 * cancel handlers that share the started flag and the stored drag start, then passes them with
 * onDrag to the long-press drag detector. End and cancel both report to the same onDragStop
 * callback.
 */
package app.reorderable

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class LongPressDragHandler(
    private val enabled: Boolean,
    private val onDrag: (PointerInputChange, Offset) -> Unit,
    private val started: Ref.BooleanRef,
    private val interactionRef: Ref.ObjectRef<DragInteraction.Start?>,
    private val onDragStart: (Offset) -> Unit,
    private val scope: CoroutineScope,
    private val interactionSource: MutableInteractionSource?,
    private val onDragStop: () -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // When disabled, the suspend body returns at once and no pointer events are read. The
        // modifier keys pointerInput on enabled, so toggling it starts a new handler.
        if (enabled) {
            val start = DragStartHandler(started, interactionRef, onDragStart, scope, interactionSource)
            val drag = onDrag
            val end = DragEndHandler(interactionRef, started, onDragStop, scope, interactionSource)
            val cancel = DragCancelHandler(interactionRef, started, onDragStop, scope, interactionSource)
            val touchSlop = viewConfiguration.touchSlop
            detectDragGesturesAfterLongPress(onDragStart = start, onDragEnd = end, onDragCancel = cancel, onDrag = drag)
        }
    }
}
