/*
 * Passes every view-model order state to an OrderStateCollector; this suspends until cancelled.
 */
package synomex

import kotlinx.coroutines.flow.asStateFlow
import my.beeline.hub.ui.dialog.OrderDialogActivity

private suspend fun observeViewModelSuspend(
    activity: OrderDialogActivity,
) {
    activity.viewModel.orderState.asStateFlow().collect(OrderStateCollector(activity))
}
