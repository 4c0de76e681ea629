/*
 * Collects the view model's status flow while the lifecycle owner is at least STARTED and applies
 * each state to the fragment: Loading toggles the progress overlay, PaymentError sends error
 * analytics and hides progress, Success hides progress and shows the result. Collection restarts
 * each time the owner re-enters STARTED, and because status is a StateFlow the latest state is
 * delivered again to the new collector.
 */
package my.beeline.hub.payment.status

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import my.beeline.hub.analytics.AppMetricsEnums as DashboardEvent

class PaymentStatusObserver(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: PaymentStatusFragment
) {

    /**
     * repeatOnLifecycle suspends until the owner is destroyed, so this call only returns then and
     * must be launched from a coroutine.
     */
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.status.collect { state ->
                when (state) {
                    is PaymentStatusState.Loading -> {
                        fragment.binding.progressFrameLayout.isVisible = state.isLoading
                    }

                    is PaymentStatusState.PaymentError -> {
                        fragment.sendPaymentEvent(DashboardEvent.topupNewError.id)

                        fragment.args.paymentFromType?.let {
                            // Tracked only when paymentFromType is set; a missing amount is
                            // reported as 0.0.
                            fragment.analytics.trackTopupPaymentError(
                                fragment.paymentCreation.amount?.toDouble() ?: 0.0,
                                paymentFromType = it
                            )
                        }

                        fragment.updateProgress(false)
                        fragment.binding.progressFrameLayout.isVisible = false
                    }

                    is PaymentStatusState.Success -> {
                        fragment.binding.progressFrameLayout.isVisible = false

                        fragment.sendPaymentEvent(DashboardEvent.topupNewSuccess.id)
                        fragment.showStatus(state.data)
                    }
                }
            }
        }
    }
}
