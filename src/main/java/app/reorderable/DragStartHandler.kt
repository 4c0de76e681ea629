/*
 * Runs when a long-press drag begins: it marks the drag as started, emits a fresh start
 * interaction and stores it in the shared reference for the end and cancel handlers, then passes
 * the touch offset to onDragStart.
 */
package app.reorderable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Offset
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.jvm.internal.Ref

class DragStartHandler(
    private val started: Ref.BooleanRef,
    private val interactionRef: Ref.ObjectRef<DragInteraction.Start?>,
    private val onDragStart: (Offset) -> Unit,
    private val scope: CoroutineScope,
    private val interactionSource: MutableInteractionSource?,
) : Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        // Set first, so the end or cancel handler calls its callback for this drag.
        started.element = true
        val start = DragInteraction.Start()
        // Emission runs asynchronously; the DragInteraction.Start is stored right away so end and cancel can
        // pair with it.
        scope.launch { interactionSource?.emit(start) }
        interactionRef.element = start
        onDragStart(offset)
    }
}
