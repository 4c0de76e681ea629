/*
 * Watches the confirm-autopayment fragment's view-model state while the fragment is at least
 * STARTED. Each emitted Resource toggles the progress view. On success it navigates to the
 * dashboard screen, and on error it reports a message through the hub service. The collector holds
 * only the fragment and reads its binding and lazy services on every emission, so the fragment's
 * view must exist while collection runs.
 */
package app.autopayment

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.di.modules.ResourceMessages
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.payment.confirmAutopayment.ConfirmAutoPaymentFragment
import my.beeline.hub.ui.main.DashboardScreen
import kotlinx.coroutines.flow.FlowCollector

class ConfirmAutoPaymentObserver(
    private val fragment: ConfirmAutoPaymentFragment,
) {
    /**
     * Suspends until the lifecycle is destroyed; repeatOnLifecycle cancels collection when the
     * fragment drops below STARTED and restarts it on return, subscribing a new collector each
     * time.
     */
    suspend fun observeViewModel() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.lazyViewModel.value.state.collect(ResourceCollector(fragment))
        }
    }

    private class ResourceCollector(
        private val fragment: ConfirmAutoPaymentFragment,
    ) : FlowCollector<Resource<*>> {
        override suspend fun emit(value: Resource<*>) {
            when (value.status) {
                Status.LOADING -> {
                    fragment.getBinding21().progressView.visibility = View.VISIBLE
                }

                Status.SUCCESS -> {
                    fragment.getBinding21().progressView.visibility = View.GONE
                    fragment.lazyAccountService.value.navigateTo(
                        DashboardScreen(),
                    )
                }

                Status.ERROR -> {
                    fragment.getBinding21().progressView.visibility = View.GONE
                    val reporter = fragment.lazyHubService.value
                    val context = fragment.requireContext()
                    reporter
                        .reportThrowable(
                            context,
                            ResourceMessages.errorFor(context, "requireContext(...)", value),
                            false,
                        )
                }
            }
        }
    }
}
