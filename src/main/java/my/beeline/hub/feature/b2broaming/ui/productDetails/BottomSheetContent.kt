/*
 * Renders the connection-confirmation bottom sheet from the current screen state. Confirm clicks
 * go straight to the presenter. Dismissal runs in a coroutine that hides the sheet first and then
 * notifies the presenter.
 */
package my.beeline.hub.feature.b2broaming.ui.productDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.popup.ModalSheetState

@Composable
internal fun BottomSheetContent(
    presenter: DefaultB2BRoamingDetailsComponent,
    scope: CoroutineScope,
    sheetState: ModalSheetState,
    stateHolder: MutableState<ProductDetailsView.State>,
) {
    // Both values are read from stateHolder.value during composition, so assigning a new State
    // recomposes the sheet.
    val confirmConnectionStatus = stateHolder.value.confirmConnectionStatus
    val confirmActionBottomSheetData = stateHolder.value.confirmActionBottomSheetData

    ConfirmConnectionWithActionsBottomSheet(
        currentStatus = confirmConnectionStatus,
        confirmActionBottomSheetData = confirmActionBottomSheetData,
        onConfirmClick = presenter::onConfirmConnection,
        onDismiss = {
            scope.launch {
                // Both calls run in order in one coroutine, so the sheet is hidden before the
                // presenter hears of the dismissal.
                sheetState.hide()
                presenter.onDismiss()
            }
        },
        modifier = Modifier.fillMaxWidth(fraction = 1.0f).padding(16.dp),
    )
}
