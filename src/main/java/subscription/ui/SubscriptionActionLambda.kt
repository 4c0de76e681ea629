/*
 * A callback for a service toggle that may hide the sheet and always forwards the click to the
 * view model.
 */
package subscription.ui

import app.popup.ModalSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import purchase.OrderViewModel

class SubscriptionActionLambda(
    val actions: ModalSheetState,
    val scope: CoroutineScope,
    val viewModel: OrderViewModel
) : (String, Boolean) -> Unit {

    override operator fun invoke(socId: String, enabled: Boolean) {

                if (enabled) {
                    // Enabling a TRB or GPACK service also hides the sheet.
                    if (socId.startsWith("TRB", false) || socId.startsWith("GPACK", false)) {
                        scope.launch { SubscriptionSecondaryEffect(actions)() }
                    }
                }

                // launch returns at once, so this runs without waiting for the hide.
                viewModel.onItemClick(socId, enabled)
    }
}
