/*
 * Renders the autopayment state flow onto the fragment. Loading and error are handled as in
 * ErrorsCollector: the progress bar is shown or hidden, and errors are reported through the
 * session. On success with non-null data, it fills the limit, masked sub-account and masked card
 * fields. It also copies the id into the fragment's retryCount.
 */
package velviren

import android.view.View
import app.api.ApiResponse
import kotlinx.coroutines.flow.FlowCollector
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.models.payment.Autopayment
import my.beeline.hub.data.preferences.Preferences

class VelvirenCollector(
    private val fragment: VelvirenFragment
): FlowCollector<Resource<ApiResponse<Autopayment?>>> {

    override suspend fun emit(value: Resource<ApiResponse<Autopayment?>>) {
        value.run {
            when (status) {
                Status.LOADING -> {
                    fragment.binding.pbLoading.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                    fragment.binding.pbLoading.visibility = View.GONE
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

                    // Success with null data only hides the progress bar and leaves the fields
                    // unchanged.
                    data?.run {
                        // The string template prints a null amount as the text null, followed by
                        // the currency sign.
                        fragment.binding.tvCurrentLimit.text = "${data?.amount} \u20B8"
                        fragment.binding.tvNumberAccount.text =
                            (fragment.preferences.value as Preferences).maskedSubAccount
                        fragment.binding.tvNumberCard.text =
                            "${data?.card?.panMasked}"

                        // The !! throws a NullPointerException when the data or its id is null,
                        // and that exception leaves emit.
                        fragment.retryCount = data?.id!!
                    }
                }
            }
        }
    }
}
