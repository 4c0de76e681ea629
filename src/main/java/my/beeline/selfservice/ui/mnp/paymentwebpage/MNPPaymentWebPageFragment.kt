/*
 * Shows the payment web page for a number-porting order and reports payment steps to analytics. On
 * view creation it asks MNPPaymentViewModel for the page URL, subscribes to four LiveData streams,
 * and registers web view callbacks for payment success, payment decline and page load. The
 * order-content result sets simType, and analytics events are silently dropped while simType is
 * still null. Both payment outcomes trigger a status check by customer reference. That check's
 * result either opens a message screen or shows an error toast.
 */
package my.beeline.selfservice.ui.mnp.paymentwebpage

import app.analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.View
import my.beeline.hub.feature.partners.impl.webview.navController
import my.beeline.selfservice.R
import my.beeline.selfservice.entity.OrderContent
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.entity.Status
import my.beeline.selfservice.ui.buynumber.paymentwebpage.BasePaymentWebPageFragment
import my.beeline.selfservice.ui.mnp.ordercontent.MNPOrderContentV2ViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MNPPaymentWebPageFragment : BasePaymentWebPageFragment() {

    private var simType: String? = null
    private val orderContentViewModel: MNPOrderContentV2ViewModel by viewModel()
    private val viewModel: MNPPaymentViewModel by viewModel()
    private val selfServiceAnalytics: AnalyticsTracker by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is true only on first creation, not when the fragment is restored from saved
        // state; what the view model does with it is decided there.
        viewModel.getPaymentWebPage(savedInstanceState == null)
        observeViewModel()
        setOnPaymentFinishedListener { onPaymentSucceeded() }
        setOnPaymentDeclinedListener { onPaymentFailed() }
        setOnPageLoadedListener { url, time -> sendLoadingTimeToAnalytics(url, time) }
    }

    private fun observeViewModel() {
        orderContentViewModel.orderContent().observe(viewLifecycleOwner, ::onOrderContentResult)
        viewModel.paymentStatusResult().observe(viewLifecycleOwner, ::onPaymentStatusResult)
        viewModel.paymentNotificationError().observe(viewLifecycleOwner, ::onPaymentNotificationError)
        viewModel.paymentWebPageResult.observe(viewLifecycleOwner, ::onPaymentWebPageResult)
    }

    // The SIM type of the order decides which analytics stream the events go to
    internal fun onOrderContentResult(result: Result<List<OrderContent>>?) {
        // Loading and error results leave simType as it was, which is null before any success.
        if (result?.status == Status.SUCCESS) {
            val orderContent = result?.data
            // Only the first item is read; an empty list counts as an online SIM. Delivery info
            // wins over eSIM info when both are set.
            simType = if (orderContent?.firstOrNull()?.deliveryInfo != null) {
                "deliverySim"
            } else {
                if (orderContent?.firstOrNull()?.esimInfo != null) {
                    "eSim"
                } else {
                    "onlineSim"
                }
            }
        }
    }

    internal fun onPaymentStatusResult(result: Result<*>?) {
        when (result?.status) {
            Status.LOADING -> binding.progress.visibility = View.VISIBLE

            Status.MESSAGE_SCREEN -> {
                // The payment page is removed before navigating, so going back from the message
                // screen skips the web view.
                navController().popBackStack()
                navController().navigate(
                    R.id.messageScreenFragment,
                    Bundle().apply { putParcelable("screenContent", result?.messageScreen) }
                )
            }

            Status.ERROR -> {
                showToast(getExceptionMessage(result?.error))
            }

            else -> {}
        }
    }

    private fun onPaymentNotificationError(error: Throwable?) {
        error?.let { throwable ->
            showErrorWithRetry(
                message = getExceptionMessage(throwable),
                onRetry = ::recheckPaymentStatus,
                onCancel = {}
            )
            // LiveData replays its last value to new observers, so clearing the error keeps the
            // same dialog from reappearing after the view is recreated.
            viewModel.setPaymentNotificationError(null)
        }
    }

    fun recheckPaymentStatus() {
        // This needs a PaymentWebPageURL stored under "paymentData" in the fragment arguments, and
        // it reads the reference from there rather than from the paymentData field.
        viewModel.checkPaymentStatus((arguments?.getSerializable("paymentData") as PaymentWebPageURL).customerReference)
    }

    private fun onPaymentWebPageResult(result: Result<*>?) {
        when (result?.status) {
            Status.SUCCESS -> {
                sendAnalyticsEvent("Перейти_к_оплате")

                // This clears the stored result so a replay after view recreation does not reload
                // the page again, although the analytics event above has already been sent.
                viewModel.setPaymentWebPageResult(null)
                if (result?.data != null) {
                    binding.progress.visibility = View.GONE
                    paymentData = result.data as PaymentWebPageURL
                    initWebView()
                } else showRetry("no payment web page url")
            }

            Status.LOADING -> binding.progress.visibility = View.VISIBLE

            Status.ERROR -> {
                showRetry(getExceptionMessage(result?.error))
            }

            else -> {}
        }
    }

    private fun onPaymentSucceeded() {
        sendAnalyticsEvent("Успешная_оплата")

        // Success and decline both end in the same status check, so the screen that follows
        // depends on the status result and not on which callback fired.
        viewModel.checkPaymentStatus(paymentData?.customerReference)
    }

    internal fun onPaymentFailed() {
        sendAnalyticsEvent("Неуспешная_оплата")

        viewModel.checkPaymentStatus(paymentData?.customerReference)
    }

    // Only online SIM and eSIM orders are tracked
    private fun sendAnalyticsEvent(eventName: String, paramsList: ArrayList<Pair<String, String?>> = arrayListOf()) {
        when (simType) {
            "onlineSim" -> {
                selfServiceAnalytics.portOnlineSim(eventName, paramsList)
            }
            "eSim" -> {
                selfServiceAnalytics.portEsim(eventName, paramsList)
            }
        }
    }

    private fun sendLoadingTimeToAnalytics(url: String, time: Long) {
        // Only the load of the payment page URL itself is timed. The comparison is case-sensitive,
        // so redirects or other pages are ignored.
        if (url.equals(paymentData?.url, false)) {
            // Milliseconds become seconds with two decimals, so 1234 gives "1.23". The number is
            // formatted with the device's default locale.
            val res = String.format("%.2f", time.toFloat() / 1000)

            sendAnalyticsEvent("Загрузка_экрана_ввода_карты", arrayListOf(
                Pair("time", res)
            ))
        }
    }

    private fun showRetry(message: String?) {
        showErrorWithRetry(
            message = message ?: "",
            onRetry = ::retryPaymentWebPage,
            onCancel = ::showRetryGoBack)
    }

    private fun retryPaymentWebPage() {
        viewModel.getPaymentWebPage()
    }

    private fun showRetryGoBack() {
        goBack()
    }
}
