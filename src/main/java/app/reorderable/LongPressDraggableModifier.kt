/*
 * Adds long-press dragging to a modifier and reports drag interactions to an optional interaction
 * source.
 */
package app.reorderable

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.jvm.internal.Ref

fun Modifier.longPressDraggable(
    enabled: Boolean,
    onDrag: (PointerInputChange, Offset) -> Unit,
    onDragStart: (Offset) -> Unit,
    onDragStop: () -> Unit,
    interactionSource: MutableInteractionSource?,
): Modifier = this.composed {
    // This scope belongs to the composition, so emissions launched by the handlers are cancelled
    // when the composition leaves.
    val scope = rememberCoroutineScope()

    // Both refs are created here and handed to every handler, which is how start, end and cancel
    // see one another's state.
    val interactionRef = Ref.ObjectRef<DragInteraction.Start?>()
    interactionRef.element = remember<DragInteraction.Start?> { null }

    val started = Ref.BooleanRef()
    started.element = remember { false }

    // Keyed on enabled, so toggling it cancels the running detection and starts a new handler.
    this.pointerInput(
        enabled,
        LongPressDragHandler(
            enabled,
            onDrag,
            started,
            interactionRef,
            onDragStart,
            scope,
            interactionSource,
            onDragStop,
        ),
    )
}
