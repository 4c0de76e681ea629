/*
 * Adapts Material's modal sheet state to the Sheet interface by copying the current value, target
 * value and progress once, at construction. A snapshot does not follow later changes, so a new one
 * is needed to see them.
 */
package bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import app.popup.ModalSheetState
import ui.sheet.Sheet

@OptIn(ExperimentalMaterialApi::class)
class ModalSheetSnapshot(state: ModalSheetState) : Sheet {

    override val currentValue: Sheet.SheetValue = toSheetValue(state.state.currentValue)
    override val targetValue: Sheet.SheetValue =
        toSheetValue(state.state.targetValue)
    override val progress: Float = state.state.progress

    companion object {
        /**
         * Maps each of the three Material values one-to-one, with no else branch.
         */
        fun toSheetValue(value: ModalBottomSheetValue): Sheet.SheetValue {
            return when (value) {
                ModalBottomSheetValue.Hidden -> Sheet.SheetValue.Hidden
                ModalBottomSheetValue.Expanded -> Sheet.SheetValue.Expanded
                ModalBottomSheetValue.HalfExpanded -> Sheet.SheetValue.HalfExpanded
            }
        }
    }
}
