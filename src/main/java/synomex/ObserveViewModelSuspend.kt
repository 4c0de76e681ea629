package synomex

import mathutil.StateFlowConverter
import my.beeline.hub.ui.dialog.OrderDialogActivity

private suspend fun observeViewModelSuspend(
    activity: OrderDialogActivity,
) {
    // Every order state emitted is handed to an OrderStateCollector for this activity.
    StateFlowConverter.readOnly(activity.viewModel.orderState).collect(OrderStateCollector(activity))
}
