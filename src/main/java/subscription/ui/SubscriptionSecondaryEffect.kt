/*
 * Hides the modal sheet when invoked from a coroutine, as SubscriptionActionLambda does.
 */
package subscription.ui

import app.popup.ModalSheetState

class SubscriptionSecondaryEffect(
    val actions: ModalSheetState
) {

    suspend operator fun invoke() {

                actions.hide()
    }
}
