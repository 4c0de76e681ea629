/*
 * Wraps a material ModalBottomSheetState so callers see the app's own ModalSheetValue:
 * currentValue maps each library value to the same-named app value, and show, hide and animateTo
 * forward to the wrapped state's suspending calls, so they must run inside a coroutine.
 */
package app.popup

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

class ModalSheetState(val state: ModalBottomSheetState) {
    val currentValue: ModalSheetValue
        get() = when(state.currentValue) {
            ModalBottomSheetValue.Hidden -> ModalSheetValue.Hidden
            ModalBottomSheetValue.Expanded -> ModalSheetValue.Expanded
            ModalBottomSheetValue.HalfExpanded -> ModalSheetValue.HalfExpanded
        }

    suspend fun show() = state.show()

    suspend fun hide() = state.hide()

    // The library's own animateTo is internal: Hidden hides, any other value opens through show().
    suspend fun animateTo(value: ModalSheetValue) =
        if (value == ModalSheetValue.Hidden) state.hide() else state.show()
}
