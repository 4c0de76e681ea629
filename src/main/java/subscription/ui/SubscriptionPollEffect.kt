/*
 * Shows the modal sheet when invoked from a coroutine.
 */
package subscription.ui

import app.popup.ModalSheetState

class SubscriptionPollEffect(
    val actions: ModalSheetState
) {

    suspend operator fun invoke() {

                actions.show()
    }
}
