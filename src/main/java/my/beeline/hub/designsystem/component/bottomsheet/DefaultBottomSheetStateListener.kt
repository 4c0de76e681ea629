/*
 * Adapts a Material BottomSheetState to InitiumBottomSheetStateListener, mapping Collapsed to
 * Hidden and Expanded to Expanded for both current and target values, and passing progress through
 * as it is.
 */
package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import my.beeline.hub.designsystem.component.bottomsheet.state.InitiumBottomSheetStateListener

@OptIn(ExperimentalMaterialApi::class)
class DefaultBottomSheetStateListener(
    state: BottomSheetState,
) : InitiumBottomSheetStateListener {
    /**
     * Each value here is read once, when the object is built, so it does not follow later changes
     * to the state.
     */
    override val currentValue = when (state.currentValue) {
        BottomSheetValue.Collapsed -> InitiumBottomSheetStateListener.State.Hidden
        BottomSheetValue.Expanded -> InitiumBottomSheetStateListener.State.Expanded
    }
    override val targetValue = when (state.targetValue) {
        BottomSheetValue.Collapsed -> InitiumBottomSheetStateListener.State.Hidden
        BottomSheetValue.Expanded -> InitiumBottomSheetStateListener.State.Expanded
    }
    override val progress = state.progress
}
