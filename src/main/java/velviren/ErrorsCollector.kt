/*
 * Turns each Resource from the fragment's action-result flow into UI. Loading shows the progress
 * bar. An error hides it and reports the throwable's message through the session. Success hides it
 * and navigates to the dashboard. The collector holds only the fragment and reads its binding,
 * session and router on every emission.
 */
package velviren

import android.view.View
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.ui.main.DashboardScreen

class ErrorsCollector(
    private val fragment: VelvirenFragment
): FlowCollector<Resource<Nothing?>> {

    override suspend fun emit(value: Resource<Nothing?>) {
        value.run {
            when (status) {
                Status.LOADING -> {
                    fragment.binding.pbLoading.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    fragment.binding.pbLoading.visibility = View.GONE
                    // requireContext throws if the fragment is not attached, so emissions must
                    // arrive while it is.
                    with(fragment.requireContext()) {
                        fragment.session.reportThrowable(
                            this,
                            throwable.toErrorMessage(this),
                            false
                        )
                    }
                }
                Status.SUCCESS -> {
                    fragment.binding.pbLoading.visibility = View.GONE
                    fragment.router.navigateTo(DashboardScreen())
                }
            }
        }
    }
}
