package app.reorderable

import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import geometry.Position
import interaction.DragBegan
import interaction.InteractionEmitter
import kotlin.jvm.internal.Ref
import pointer.PointerChange
import pointer.withPointerHandler

fun Modifier.longPressDraggable(
    enabled: Boolean,
    onDrag: (PointerChange, Position) -> Unit,
    onDragStart: (Position) -> Unit,
    onDragStop: () -> Unit,
    interactionSource: InteractionEmitter?,
): Modifier = this.composed {
    val scope = rememberCoroutineScope()

    // A fresh Ref is made on each recomposition; remember keeps only the initial null, not later
    // assignments.
    val interactionRef = Ref.ObjectRef<DragBegan?>()
    interactionRef.element = remember<DragBegan?> { null }

    val started = Ref.BooleanRef()
    // Likewise starts false on every recomposition, so a drag in progress can lose its started
    // state.
    started.element = remember { false }

    // The handler is rebuilt with the current callbacks and enabled flag each time this runs.
    this.withPointerHandler(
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
