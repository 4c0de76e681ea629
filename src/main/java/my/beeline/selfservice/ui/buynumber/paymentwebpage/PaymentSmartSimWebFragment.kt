/*
 * Shows the payment web page for a SmartSim number purchase and reacts to the view model's
 * results. On view creation it requests the page URL, observes three results and registers a
 * listener that checks payment status by customer reference when payment finishes. A loaded URL is
 * kept in paymentData before the web view starts. A successful status check replaces this screen
 * with the message screen, page-load errors offer retry or back, and notification errors offer
 * retry only.
 */
package my.beeline.selfservice.ui.buynumber.paymentwebpage

import my.beeline.selfservice.R
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentSmartSimWebFragment : BasePaymentWebPageFragment() {
    private val viewModel: PaymentSmartSimViewModel by viewModel()

    private fun observeViewModel() {
        viewModel.paymentSmartSimStatusResult().observe(viewLifecycleOwner, ::handlePaymentStatusResult)
        viewModel.paymentNotificationError().observe(viewLifecycleOwner, ::showPaymentNotificationError)
        viewModel.paymentWebPageResult.observe(viewLifecycleOwner, ::handlePaymentWebPageResult)
    }

    /**
     * A null result or any other status does nothing; popping before navigating removes this
     * screen so back from the message screen does not return here.
     */
    internal fun handlePaymentStatusResult(result: Result<*>?) {
        when (result?.status) {
            Status.LOADING -> binding.loader.visibility = View.VISIBLE
            Status.SUCCESS -> {
                navController().popBackStack()
                navController().navigate(
                    R.id.action_paymentSmartSimFragment_to_messageFragment,
                    bundleOf(
                        "screenContent" to result.data as Parcelable?,
                        "process_id" to paymentData?.customerReference
                    )
                )
            }

            Status.ERROR -> showToast(getExceptionMessage(result.error))
            else -> Unit
        }
    }

    private fun handlePaymentWebPageResult(result: Result<PaymentWebPageURL>?) {
        when (result?.status) {
            Status.LOADING -> binding.loader.visibility = View.VISIBLE

            Status.SUCCESS -> {
                // Clearing the stored result first means a re-attached observer receives null,
                // which falls to the no-op branch instead of starting the web view again.
                viewModel.setPaymentWebPageResult(null)
                if (result.data != null) {
                    binding.loader.visibility = View.GONE
                    // Status checks later read customerReference from this stored data.
                    paymentData = result.data
                    initWebView()
                } else {
                    showRetry("no payment web page url")
                }
            }

            Status.ERROR -> {
                val message = getExceptionMessage(result.error)
                showRetry(message)
            }

            else -> Unit
        }
    }

    /**
     * A null message is shown as empty text; retry requests the page again and the other choice
     * leaves the screen.
     */
    private fun showRetry(message: String?) {
        showErrorWithRetry(
            message.orEmpty(), ::retryFetchPaymentWebPage, ::goBackFromRetry
        )
    }

    internal fun retryFetchPaymentWebPage() {
        viewModel.getPaymentWebPage()
    }

    private fun goBackFromRetry() {
        goBack()
    }

    /**
     * Leaving needs confirmation; answering no keeps the user on the page.
     */
    override fun onBackPressed() {
        val message = getString(R.string.confirm_back_navigation_buy_number_message)
        showYesNoMessage(message, ::goBackOnBackPressed, ::noOpBackPressed)
    }

    private fun noOpBackPressed() = Unit

    private fun goBackOnBackPressed() {
        goBack()
    }

    private fun showPaymentNotificationError(throwable: Throwable?) {
        throwable?.let {
            showErrorWithRetry(
                it.message.orEmpty(), ::retryPaymentNotification, ::noOpPaymentNotificationRetry
            )
            // Clearing the error after showing it stops the same dialog from reappearing when the
            // observer is attached again.
            viewModel.setPaymentNotificationError(null)
        }
    }

    private fun retryPaymentNotification() {
        checkPaymentStatusFromArguments()
    }

    private fun noOpPaymentNotificationRetry() = Unit

    /**
     * Uses only the loaded page's data, unlike the argument-first lookup below.
     */
    private fun checkPaymentStatusOnViewCreated() {
        viewModel.checkSmartSimPaymentStatus(paymentData?.customerReference)
    }

    internal fun checkPaymentStatusFromArguments() {
        // Reads the payment data from the fragment arguments first, else the data of the loaded
        // web page.
        val data = arguments?.getSerializable("paymentData") as? PaymentWebPageURL ?: paymentData
        viewModel.checkSmartSimPaymentStatus(data?.customerReference)
    }

    private fun noOpPaymentDeclined() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request may start before observing, since observers still receive the latest stored
        // value.
        viewModel.getPaymentWebPage()
        observeViewModel()
        setOnPaymentFinishedListener(::checkPaymentStatusOnViewCreated)
        // A declined payment is deliberately ignored here.
        setOnPaymentDeclinedListener(::noOpPaymentDeclined)
    }
}
