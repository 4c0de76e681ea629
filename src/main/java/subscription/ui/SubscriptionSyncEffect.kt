/*
 * Shows the modal sheet, then tells the view model once show has returned.
 */
package subscription.ui

import app.popup.ModalSheetState
import purchase.OrderViewModel

class SubscriptionSyncEffect(
    val actions: ModalSheetState,
    val viewModel: OrderViewModel
) {

    suspend operator fun invoke() {

                actions.show()
                viewModel.onSheetOpened()
    }
}
