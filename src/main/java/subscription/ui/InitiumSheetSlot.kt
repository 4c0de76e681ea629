/*
 * Wires OrderViewModel actions into SubscriptionSheetContent, passing it the current UiState, a
 * connect handler, a dismiss callback and an option-selection callback.
 */
package subscription.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import purchase.OrderViewModel

@Composable
fun InitiumSheetSlot(
    viewModel: OrderViewModel,
    scope: CoroutineScope,
    actions: ModalSheetState,
    onDismiss: () -> Unit,
    screenState: State<OrderViewModel.UiState>
) {
    SubscriptionSheetContent(
        screenState.value,
        viewModel::onConnectService,
        { scope.launch { SubscriptionSyncEffect(actions, viewModel)() } },
        onDismiss,
        null,
        { viewModel.onOptionSelected(it) }
    )
}
