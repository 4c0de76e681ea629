/*
 * Hides the modal sheet when invoked and must be called from a coroutine.
 */
package subscription.ui

import app.popup.ModalSheetState

class SubscriptionRefreshEffect(
    val actions: ModalSheetState
) {

    suspend operator fun invoke() {

                actions.hide()
    }
}
