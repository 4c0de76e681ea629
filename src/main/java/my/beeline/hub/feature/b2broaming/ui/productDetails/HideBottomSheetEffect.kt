/*
 * Hides the modal sheet only when the current state's hideBottomSheet flag is set, otherwise does
 * nothing.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import androidx.compose.runtime.MutableState
import app.popup.ModalSheetState

suspend fun hideBottomSheetEffect(
    events: ModalSheetState,
    stateHolder: MutableState<ProductDetailsView.State>
) {
    if (stateHolder.value.hideBottomSheet) {
        events.hide()
    }
}
