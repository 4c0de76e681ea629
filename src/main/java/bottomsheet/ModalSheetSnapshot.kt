package bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import app.popup.ModalSheetState
import ui.sheet.Sheet

/**
 * Copies the sheet's current value, target value and progress once at construction, so later
 * changes to the state do not show through this object.
 */
class ModalSheetSnapshot(state: ModalSheetState) : Sheet {

    private val currentValue: Sheet.SheetValue = toSheetValue(state.state.currentValue)
    private val targetValue: Sheet.SheetValue =
        toSheetValue(state.state.targetValue)
    private val progress: Float = state.state.progress

    override fun getCurrentValue(): Sheet.SheetValue {
        return currentValue
    }

    override fun getTargetValue(): Sheet.SheetValue {
        return targetValue
    }

    override fun getProgress(): Float {
        return progress
    }

    companion object {
        /**
         * Maps each ModalBottomSheetValue to the Sheet value of the same name; when covers every
         * case.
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
