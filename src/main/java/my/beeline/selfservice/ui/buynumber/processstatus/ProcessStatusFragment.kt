/*
 * Shows the outcome of a buy-number process in Compose and routes the user onward from it. On view
 * creation the view model is asked for the process status if it holds none. The UI then follows
 * that status: a progress dialog that cannot be dismissed while loading, an error with retry or
 * close on failure, and on success either a page drawn by ProcessPageUi or, for pageType
 * "REQUEST", an immediate pop and deep-link navigation. Page actions go through handleAction,
 * which re-checks the status, finishes the activity, logs a payment event or navigates to the
 * action's URL.
 */
package my.beeline.selfservice.ui.buynumber.processstatus

import app.analytics3.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.window.Dialog
import compose.setComposeContent
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.designsystem.theme.Brand
import app.designsystem.theme.Theme
import androidx.navigation.fragment.findNavController
import my.beeline.hub.sdd.Action
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProcessStatusFragment : BaseFragment() {
    private val selfServicesAnalytics by inject<AnalyticsTracker>()

    /**
     * Scoped by Koin to this fragment, so the held status survives view recreation and the null
     * check below skips a repeat request.
     */
    private val viewModel by viewModel<ProcessStatusViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // The status check starts when the view is created, unless the view model already
            // holds a status from an earlier view.
            if (viewModel.processStatus().value == null) {
                viewModel.checkProcessStatus()
            }
            setComposeContent(ViewCompositionStrategy.Default) {
                Theme(brand = Brand.BEELINE) {
                    // Recomposes whenever the view model posts a new status; null before the first
                    // post, which renders nothing.
                    val processStatusUiEntry by viewModel.processStatus().observeAsState()
                    // Read lazily so the action handler sees the latest amount
                    val amount by viewModel.amount().observeAsState()

                    processStatusUiEntry?.run {
                        when (this.status) {
                            Status.SUCCESS -> this.data?.run {
                                if (this.pageType == "REQUEST") {
                                    val pageUrl = this.url
                                    // Keyed on the data object, so the pop and navigation run once
                                    // per distinct result rather than on every recomposition. The
                                    // fragment is popped first; a null URL leaves only the pop.
                                    LaunchedEffect(this) {
                                        findNavController().popBackStack()
                                        pageUrl?.let { findNavController().navigate(Uri.parse(it)) }
                                    }
                                } else {
                                    ProcessPageUi(this) {
                                        handleAction(it, amount)
                                    }
                                }
                            }

                            // The empty onDismissRequest keeps back presses and outside taps from
                            // closing the dialog during loading.
                            Status.LOADING -> Dialog(onDismissRequest = { }) {
                                CircularProgressIndicator()
                            }

                            else -> showErrorWithRetry(
                                message = getExceptionMessage(error),
                                onRetry = { viewModel.checkProcessStatus() },
                                onCancel = { requireActivity().finish() }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun handleAction(action: Action?, amount: Int?) {
        // Uppercasing lets "request" or "Request" match too. A null action gives null here and
        // also a null URL below, so nothing happens.
        val actionType = action?.actionType?.uppercase()
        if (actionType == "REQUEST") {
            viewModel.checkProcessStatus()
            return
        }

        val url = action?.url
        when {
            (url == "https://service.example/local/close") or (url == "https://service.example/login") -> requireActivity().finish()
            url == "https://service.example/smartsim-start-payment" -> {
                // Log payment continued analytics event if processing payment
                selfServicesAnalytics.logEvent(
                    AnalyticsTracker.AnalyticsEvent(
                        "paymentContinued", null, null, "buy number", null, null, null, null, amount = (amount ?: 0)
                    )
                )
                // url equals a literal in this branch, so it is never null here and navigation
                // always follows the logged event.
                url?.run {
                    findNavController().navigate(Uri.parse(this))
                }
            }

            else -> action?.url?.run {
                findNavController().navigate(Uri.parse(this))
            }
        }
    }
}
