/*
 * Adapts a Material ModalBottomSheetState to InitiumBottomSheetStateListener by mapping each sheet
 * value to the matching listener State. All three properties are read once when the instance is
 * built, so it shows the sheet only as it was at that moment. To see later changes, build a new
 * instance.
 */
package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import my.beeline.hub.designsystem.component.bottomsheet.state.InitiumBottomSheetStateListener

@OptIn(ExperimentalMaterialApi::class)
class ModalBottomSheetStateListener(state: ModalBottomSheetState) : InitiumBottomSheetStateListener {
    override val currentValue: InitiumBottomSheetStateListener.State = toState(state.currentValue)
    override val targetValue: InitiumBottomSheetStateListener.State = toState(state.targetValue)
    /**
     * Progress is copied as is, with no rescaling.
     */
    override val progress: Float = state.progress

    private companion object {
        /**
         * The when covers all three ModalBottomSheetValue entries with no else branch, so a new
         * entry would stop this from compiling.
         */
        fun toState(value: ModalBottomSheetValue): InitiumBottomSheetStateListener.State = when (value) {
            ModalBottomSheetValue.Hidden -> InitiumBottomSheetStateListener.State.Hidden
            ModalBottomSheetValue.Expanded -> InitiumBottomSheetStateListener.State.Expanded
            ModalBottomSheetValue.HalfExpanded -> InitiumBottomSheetStateListener.State.HalfExpanded
        }
    }
}
