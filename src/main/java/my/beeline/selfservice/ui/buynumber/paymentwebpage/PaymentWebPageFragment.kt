/*
 * Shows the payment web page for buying a number and reacts to how the payment ends. On view
 * creation it asks PaymentViewModel for the page URL. A successful result is stored in paymentData
 * and starts the web view. The web view's finished and declined callbacks send an analytics event
 * and ask the view model to check payment status by customer reference. Status results either open
 * a message screen or show a toast. The SIM type, taken from the order content, picks the
 * analytics tracker, so events fired before order content arrives are not sent.
 */
package my.beeline.selfservice.ui.buynumber.paymentwebpage

import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.analytics.NumberPurchaseAnalytics
import android.os.Bundle
import android.view.View
import my.beeline.hub.feature.partners.impl.webview.findNavController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.ordercontent.OrderContentV2ViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentWebPageFragment : BasePaymentWebPageFragment() {

    /**
     * Stays null until updateSimType sees a SUCCESS result; while null, sendAnalyticsEvent falls
     * into its empty branch.
     */
    private var simType: String? = null

    private val orderContentViewModel by viewModel<OrderContentV2ViewModel>()

    private val viewModel by viewModel<PaymentViewModel>()

    private val selfServiceAnalytics by inject<AnalyticsTracker>()

    private val numberPurchaseAnalytics by inject<NumberPurchaseAnalytics>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes true only when there is no saved state, telling the view model whether this is a
        // fresh creation or a recreation.
        viewModel.getPaymentWebPage(savedInstanceState == null)
        observeViewModel()
        setOnPaymentFinishedListener { onPaymentSuccess() }
        setOnPaymentDeclinedListener { onPaymentFailure() }
        setOnPageLoadedListener { url, pageLoadingTime -> sendLoadingTimeToAnalytics(url, pageLoadingTime) }
    }

    private fun observeViewModel() {
        orderContentViewModel.orderContent().observe(viewLifecycleOwner) { updateSimType(it) }
        viewModel.paymentStatusResult().observe(viewLifecycleOwner) { showMessageScreenOrError(it) }
        viewModel.paymentNotificationError().observe(viewLifecycleOwner) { showNotificationError(it) }
        viewModel.paymentWebPageResult.observe(viewLifecycleOwner) { handlePaymentWebPageResult(it) }
    }

    private fun updateSimType(result: Result<List<OrderContent>>?) {
        if (result == null) return

        if (result.status == Status.SUCCESS) {
            val orderContentList: List<OrderContent>? = result.data
            // Only the first order item decides. Delivery info wins even if eSIM info is also set;
            // otherwise eSIM info gives eSim, and neither gives onlineSim.
            val isDeliverSim: Boolean = orderContentList?.get(0)?.deliveryInfo != null

            simType = if (isDeliverSim) DELIVERY_SIM_TYPE else {
                if (result.data?.get(0)?.esimInfo != null) ESIM_SIM_TYPE else ONLINE_SIM_TYPE
            }
        }
    }

    internal fun showMessageScreenOrError(result: Result<*>?) {
        if (result == null) return

        when (result.status) {
            Status.MESSAGE_SCREEN -> {
                // Removing this fragment before navigating means going back from the message
                // screen does not return to the payment page.
                findNavController().popBackStack()
                findNavController().navigate(
                    R.id.messageScreenFragment,
                    Bundle().apply { putParcelable("screenContent", result.messageScreen) }
                )
            }
            Status.ERROR -> showToast(getExceptionMessage(result.error))
            else -> {
                // do nothing
            }
        }
    }

    internal fun showNotificationError(e: Throwable?) {
        if (e != null) {
            showErrorWithRetry(
                e.message.orEmpty(),
                { checkPaymentStatusFromArguments() },
                {}
            )
            // Clearing the stored error stops a new observer, for example after recreation, from
            // getting the same value and showing the dialog again.
            viewModel.setPaymentNotificationError(null)
        }
    }

    private fun checkPaymentStatusFromArguments() {
        // The retry takes the customer reference from the "paymentData" argument, not from the
        // paymentData field set once the page has loaded.
        val paymentWebPageURL = arguments?.getSerializable("paymentData") as PaymentWebPageURL
        viewModel.checkPaymentStatus(paymentWebPageURL.customerReference)
    }

    private fun handlePaymentWebPageResult(result: Result<PaymentWebPageURL>?) {
        if (result == null) return

        when (result.status) {
            Status.SUCCESS -> {
                sendAnalyticsEvent("Перейти_к_оплате")
                // Resetting the result stops a re-delivered SUCCESS from starting the web view
                // twice; the null that follows is ignored by the guard above.
                viewModel.setPaymentWebPageResult(null)
                if (result.data != null) {
                    binding.progress.visibility = View.GONE
                    paymentData = result.data
                    initWebView()
                } else {
                    showRetry("no payment web page url")
                }
            }
            Status.ERROR -> showRetry(getExceptionMessage(result.error))
            Status.LOADING -> binding.progress.visibility = View.VISIBLE
            else -> {
                // do nothing
            }
        }
    }

    private fun onPaymentSuccess() {
        sendAnalyticsEvent("Успешная_оплата")
        // The reference is null if no page URL was ever received.
        viewModel.checkPaymentStatus(paymentData?.customerReference)
    }

    private fun onPaymentFailure() {
        sendAnalyticsEvent("Неуспешная_оплата")
        viewModel.checkPaymentStatus(paymentData?.customerReference)
    }

    private fun sendAnalyticsEvent(event: String, paramsList: ArrayList<Pair<String, String?>> = arrayListOf()) {
        // Only the eSim and onlineSim branches forward the event name and parameters. The online
        // branch also calls smartSimPaymentSuccess for every event, and the delivery branch calls
        // deliveryPaymentSuccess for every event, whatever the event is.
        when (simType) {
            ESIM_SIM_TYPE -> selfServiceAnalytics.buyEsim(event, paramsList)
            ONLINE_SIM_TYPE -> {
                numberPurchaseAnalytics.smartSimPaymentSuccess()
                selfServiceAnalytics.buyOnlineSim(event, paramsList)
            }
            DELIVERY_SIM_TYPE -> numberPurchaseAnalytics.deliveryPaymentSuccess()
            else -> {
                // do nothing
            }
        }
    }

    private fun sendLoadingTimeToAnalytics(url: String, pageLoadingTime: Long) {
        // Only loads of the exact payment URL (case-sensitive) are timed. For example, 1534 ms
        // becomes 1.534 seconds, which is sent as "1.53".
        if (url.equals(paymentData?.url, ignoreCase = false)) {
            val seconds = pageLoadingTime / 1000f
            sendAnalyticsEvent(
                "Загрузка_экрана_ввода_карты", arrayListOf(
                    "time" to String.format("%.2f", seconds)
                )
            )
        }
    }

    /**
     * Offers two choices: request the page again, or leave the screen.
     */
    private fun showRetry(message: String?) {
        showErrorWithRetry(
            message.orEmpty(),
            ::retryPaymentWebPage,
            ::goBackFromRetry
        )
    }

    fun retryPaymentWebPage() {
        // Called with no argument, so the view model's default flag is used, unlike the first
        // request in onViewCreated.
        viewModel.getPaymentWebPage()
    }

    private fun goBackFromRetry() = goBack()

    companion object {
        private const val ONLINE_SIM_TYPE = "onlineSim"
        private const val ESIM_SIM_TYPE = "eSim"
        private const val DELIVERY_SIM_TYPE = "deliverySim"
    }
}
