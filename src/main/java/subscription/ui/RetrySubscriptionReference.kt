/*
 * Wraps OrderViewModel.retry as a no-argument function value for callback parameters.
 */
package subscription.ui

import purchase.OrderViewModel

class RetrySubscriptionReference(
    private val receiver: OrderViewModel
) : () -> Unit {

    override operator fun invoke() {
        receiver.retry()
    }
}
