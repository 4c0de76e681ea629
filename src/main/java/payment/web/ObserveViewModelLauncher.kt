/*
 * Routes payment status events from the fragment's status view model to success or failure
 * navigation. Events are collected only while the lifecycle is at least STARTED: collection is
 * cancelled below that state and restarted, with a fresh collector, on return.
 */
package payment.web

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.paymentstatus.PaymentStatusRedirect
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.payment.web.PaymentWebFragment

internal class ObserveViewModelLauncher(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: PaymentWebFragment
) {

    /**
     * Suspends until the lifecycle is destroyed, so call it from a coroutine tied to that
     * lifecycle.
     */
    suspend fun launch() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            CollectPaymentState(fragment).collect()
        }
    }

    private class CollectPaymentState(
        private val fragment: PaymentWebFragment
    ) {
        suspend fun collect() {
            fragment.statusViewModel
                .events
                .collect(PaymentStateCollector(fragment))
        }

        private class PaymentStateCollector(
            private val fragment: PaymentWebFragment
        ) : FlowCollector<PaymentStatusRedirect> {

            override suspend fun emit(state: PaymentStatusRedirect) {
                val description = state.description

                if (state.isSuccess) {
                    // A success event must carry a non-null card number and description, or this
                    // throws.
                    fragment.navigateToSuccess(state.cardNum!!, description!!)
                } else {
                    // The description is passed through even when null.
                    fragment.navigateToFailure(description)
                }
            }
        }
    }
}
