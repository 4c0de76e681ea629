/*
 * Observes LiveData, and kind decides both the value's type and which fragment reacts. Kind 0 maps
 * the status of a ServiceById Resource onto the ServiceVelviViaFragment's progress, error dialog
 * or data handling. Kinds 1 and 3 act on any non-null Event content: the first opens
 * SelectRegionsActivity for a result, the second finishes the fragment with code 2003. Kind 2 and
 * every other kind pass a TransferResult to an error reporter. A fragment of the wrong type throws
 * ClassCastException.
 */
package app.beeline.bridge

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.history.HistoryFragment
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import my.beeline.hub.ui.beeline_pay_services.transport.status.TransportStatusFragment
import app.jalvolor.TransportPaymentFragment
import my.beeline.hub.data.models.beeline_pay.service.ServiceById
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.DorteDorApiException
import my.beeline.hub.ui.beeline_pay_services.regions.SelectRegionsActivity
import my.beeline.hub.ui.beeline_pay_services.service.ServiceVelviViaFragment
import ralbenex.RalbeNexFragment
import app.screens3.PaymentsEvent

class StateObserver(
    val kind: Int,
    val fragment: Fragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val resource = value as Resource<ServiceById>
                val f = fragment as ServiceVelviViaFragment
                when (resource.status) {
                    Status.ERROR -> {
                        // The progress shown in the LOADING state is hidden before any error
                        // dialog appears.
                        f.viewModel.hideProgress()
                        val serviceByIdErr = resource.exception
                        // Only a DorteDorApiException whose code is SERVICE_INACTIVE and which has
                        // a user message shows that message, with false as the second argument.
                        // Every other error, including other exception types, shows a string
                        // resource with true.
                        if (serviceByIdErr is DorteDorApiException &&
                            serviceByIdErr.error?.exceptionCode == "SERVICE_INACTIVE" &&
                            serviceByIdErr.error?.userMessage != null
                        ) {
                            f.showErrorDialog(serviceByIdErr.error?.userMessage!!, false)
                        } else {
                            f.showErrorDialog(f.getString(2132018000), true)
                        }
                    }
                    Status.LOADING -> f.viewModel.showProgress()
                    Status.SUCCESS -> {
                        // The data is handled before handleInitialLoading runs.
                        f.viewModel.handleAllData(resource.data)
                        f.viewModel.handleInitialLoading()
                    }
                }
            }
            1 -> {
                val event = value as Event<*>
                val obj: Any? = event.content
                if (obj != null) {
                    val regions = fragment as RalbeNexFragment
                    // The click is tracked with no extra parameters before the region picker
                    // starts with request code 1101.
                    regions.analytics.track(
                        PaymentsEvent.CLICK_CITIES.id,
                        emptyMap(),
                    )
                    regions.startActivityForResult(
                        Intent(regions.context, SelectRegionsActivity::class.java),
                        1101,
                    )
                }
            }
            2 -> {
                val event = value as Event<*>
                val result = event.content as TransferResult?
                if (result != null) {
                    val x = fragment as TransportPaymentFragment
                    // requireContext throws IllegalStateException if the fragment is not attached
                    // when the event arrives.
                    x.errorReporter.reportError(x.requireContext(), result)
                }
            }
            3 -> {
                val event = value as Event<*>
                val obj: Any? = event.content
                if (obj != null) {
                    val x = fragment as TransportStatusFragment
                    // The content's value is unused, and any non-null content finishes the
                    // fragment.
                    x.finishWithResult(2003)
                }
            }
            else -> {
                val event = value as Event<*>
                val result = event.content as TransferResult?
                if (result != null) {
                    val x = fragment as HistoryFragment
                    // This matches kind 2, but reports through the HistoryFragment's router.
                    x.router.reportError(x.requireContext(), result)
                }
            }
        }
    }
}
