/*
 * Shows the payment page in a WebView and reports the outcome by opening the payment status
 * screen. onCreate stores the creation response from the arguments. onViewCreated loads its URL,
 * starts a status collector in the view model's scope and starts a launcher tied to the view
 * lifecycle. navigateToFailure and navigateToSuccess rebuild the response's status with a result
 * string, pass it to PaymentStatusActivity and then finish the host activity.
 */
package my.beeline.hub.payment.web

import app.screens3.CnpPaymentScreen
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.payment.R
import my.beeline.hub.payment.databinding.FragmentPaymentWebBinding
import my.beeline.hub.payment.status.PaymentStatusActivity
import my.beeline.hub.payment.status.PaymentStatusViewModel
import my.beeline.hub.utils.PaymentFromType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import payment.web.ObserveViewModelLauncher
import payment.web.PaymentWebViewClient
import app.paymentstatus.PaymentStatusWebViewCollector

class PaymentWebFragment: Fragment() {
    // PaymentWebActivity hands the arguments over under "ARGS_PAYMENT_CREATION".
    private val argsLazy = lazy { requireArguments().getParcelable<Args>("ARGS_PAYMENT_CREATION")!! }

    /**
     * Set in onCreate from the arguments; onViewCreated checks isInitialized, so the page loads
     * only once this is set.
     */
    lateinit var paymentCreation: InitPaymentCreationResponse

    private val binding by viewBinding(FragmentPaymentWebBinding::bind)

    val statusViewModel: PaymentStatusViewModel by viewModel()

    private val tracker: CnpPaymentScreen by inject()

    fun getArgs(): Args {
        return argsLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = getArgs()
        this.paymentCreation = args.paymentResponse
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutId = R.layout.fragment_payment_web
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        val chromeClient = WebChromeClient()
        webView.setWebChromeClient(chromeClient)
        // The client is given this fragment itself, not just its context.
        val paymentWebViewClient = PaymentWebViewClient(this)
        webView.setWebViewClient(paymentWebViewClient)
        if (this::paymentCreation.isInitialized) {
            val parse = Uri.parse(paymentCreation.url)
            val uriBuilder = parse.buildUpon()
            // Add the utm_source parameter only when the URL does not already contain one
            if (!paymentCreation.url.contains("utm_source", false)) {
                // contains with ignoreCase false matches anywhere in the URL string and is
                // case-sensitive, so for example "UTM_SOURCE" does not count and the parameter is
                // still appended.
                uriBuilder.appendQueryParameter("utm_source", "my_beeline")
            }
            val url = uriBuilder.build().toString()
            webView.loadUrl(url)
            val paymentStatusViewModel = statusViewModel
            // Cancelling the previous collector leaves at most one running when the view is
            // recreated. The job lives in viewModelScope, so it outlives this view and stops only
            // when cancelled or when the view model is cleared.
            paymentStatusViewModel.delayJob?.cancel(null)
            paymentStatusViewModel.delayJob = paymentStatusViewModel.viewModelScope.launch {
                PaymentStatusWebViewCollector(paymentStatusViewModel, paymentCreation).collect()
            }
        }
        // Sent on every view creation, so a recreated view reports the screen again.
        tracker.send()
        val lifecycleOwner = getViewLifecycleOwner()
        // Runs in the view lifecycle scope, so unlike the status collector it is cancelled when
        // the view is destroyed.
        lifecycleOwner.lifecycleScope.launch { ObserveViewModelLauncher(lifecycleOwner, this@PaymentWebFragment).launch() }
    }

    /**
     * errorList fills the description slot of the new status; account, amount, card number and url
     * are copied and become null if the response has no status. The status screen opens only while
     * the fragment is attached, but the activity finishes either way.
     */
    fun navigateToFailure(errorList: List<String>?) {
        val context = context
        if (context != null) {
            val account = getArgs().paymentResponse.status?.account
            val amount = getArgs().paymentResponse.status?.amount
            val cardNum = getArgs().paymentResponse.status?.cardNum
            val paymentStatus = PaymentStatus(account, amount, cardNum, "FAILED", errorList, getArgs().paymentResponse.status?.url)
            val copy = getArgs().paymentResponse.copy(status = paymentStatus)
            val args = PaymentStatusActivity.Args(copy, getArgs().paymentFromType)
            val intent = PaymentStatusActivity.PaymentStatusIntentFactory.createIntent(context, args)
            startActivity(intent)
        }
        val activity = activity
        activity?.finish()
    }

    /**
     * Marks "SUCCESS". A missing status, cardNum or description falls back to the defaults, so
     * with no status and defaultCardNum "X" the new status has a null account and amount and
     * cardNum "X".
     */
    fun navigateToSuccess(defaultCardNum: String?, defaultCol: List<String>?) {
        val context = context
        if (context != null) {
            val paymentStatus1 = getArgs().paymentResponse.status
            val account = paymentStatus1?.account
            val paymentStatus2 = getArgs().paymentResponse.status
            val amount = paymentStatus2?.amount
            val paymentStatus3 = getArgs().paymentResponse.status
            val cardNum = paymentStatus3?.cardNum ?: defaultCardNum
            val paymentStatus4 = getArgs().paymentResponse.status
            val description = paymentStatus4?.description ?: defaultCol
            val paymentStatus5 = getArgs().paymentResponse.status
            val str = paymentStatus5?.url
            val paymentStatus6 = PaymentStatus(account, amount, cardNum, "SUCCESS", description, str)
            val copy = getArgs().paymentResponse.copy(status = paymentStatus6)
            val paymentFromType = getArgs().paymentFromType
            val args = PaymentStatusActivity.Args(copy, paymentFromType)
            val intent = PaymentStatusActivity.PaymentStatusIntentFactory.createIntent(context, args)
            startActivity(intent)
        }
        val activity = activity
        activity?.finish()
    }

    companion object {
    }

    /**
     * Same shape as the activity's Args but a separate type, read back from the fragment
     * arguments.
     */
    @Parcelize
    data class Args(
        val paymentResponse: InitPaymentCreationResponse,
        val paymentFromType: PaymentFromType?
    ) : Parcelable {
    }
}
