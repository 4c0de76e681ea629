/*
 * Turns a press that ends in a release into a click. It watches pointer events in the Initial
 * pass, so it sees them before child handlers do. It consumes nothing, so children still receive
 * the same gesture.
 */
package app.ui2

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Calls [onClick] when a press is released, observing events in the initial pass. */
class ExpandablePointerHandler(val onClick: () -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            awaitFirstDown(pass = PointerEventPass.Initial)
            // The wait returns null when the gesture is cancelled, consumed, or leaves the bounds,
            // so only a release calls onClick.
            if (waitForUpOrCancellation(pass = PointerEventPass.Initial) != null) {
                onClick()
            }
        }
    }
}
