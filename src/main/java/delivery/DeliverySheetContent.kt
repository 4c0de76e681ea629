/*
 * Fills the delivery modal sheet with the exit confirmation, taking its texts from the
 * localization in the current screen state.
 */
package delivery

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.popup.ModalSheetState
import deliveryaddress.DeliveryAddressContract.DeliveryAddressState

@Composable
internal fun ColumnScope.DeliverySheetContent(
    component: DeliveryComponentImpl,
    scope: CoroutineScope,
    actions: ModalSheetState,
    state: State<DeliveryAddressState>,
) {
    val localization = state.value.localization
    // Confirming finishes the chain. Staying hides the sheet, and it is launched in scope because
    // hiding suspends.
    ConfirmExitScreen(
        title = localization.exitDialogTitle,
        confirmText = localization.exitDialogConfirmText,
        cancelText = localization.exitDialogCancelText,
        onBackClick = component::onFinishClicked,
        onStayClick = { scope.launch { DeliveryStayJob(actions).run() } }
    )
}
