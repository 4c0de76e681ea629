package app.roaming.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import balance.exchange.ui.angleBetween
import balance.exchange.ui.normalizeAngle
import kotlin.math.PI

// Drag handler: stores the angle of the pointer around the centre of the input area
// and the matching fraction of a full turn.
class ComposeLambda(
    private val captureD: PointerInputScope,
    private val captureB: MutableFloatState,
    private val captureC: MutableFloatState,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(dragInteraction: PointerInputChange, offset: Offset) {
        val cx = captureD.size.width / 2.0f
        val cy = captureD.size.height / 2.0f
        // The centre comes from the current input-area size, so resizing the area moves the pivot.
        val angle = angleBetween(Offset(cx, cy), dragInteraction.position)
        captureB.floatValue = angle
        val previous = captureB.floatValue
        // Converts the angle to a fraction of a full turn; if normalizeAngle gives PI / 2, this is
        // 0.25.
        val revolutions = normalizeAngle(previous) / (2 * PI)
        captureC.floatValue = revolutions.toFloat()
    }
}
