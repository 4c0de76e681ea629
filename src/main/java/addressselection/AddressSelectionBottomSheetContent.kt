/*
 * Shows the address-selection bottom sheet for a controller, passing it a callback that hides the
 * modal sheet.
 */
package addressselection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun AddressSelectionBottomSheetContent(
    controller: AddressSelectionController,
    coroutineScope: CoroutineScope,
    sheetState: ModalSheetState
) {
    // Rebuilt only when the scope or sheet state changes; hide() runs in a launched coroutine, so
    // the callback does not suspend.
    val chain = remember(coroutineScope, sheetState) { { coroutineScope.launch { sheetState.hide() }; Unit } }
    AddressSelectionBottomSheet.showBottomSheet(controller, chain)
}
