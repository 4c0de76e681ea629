/*
 * Shows the Sim2Card confirmation step as a web page and hands page navigation to
 * SimWebViewClient. onCreateView inflates the layout, passes the injected services to the view
 * model and posts the form amount. It also resolves an SMS code in the background into smsCode,
 * which the web client later passes to the OTP screen.
 */
package sim2card.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.velvivia.api.VelviViaApi
import app.binding2.WebContainerBinding
import app.network4.TelcoApiService
import my.beeline.hub.utils.Event
import app.transfer.ui.ResultObserver
import kotlinx.coroutines.launch
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import navigation4.Router
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import verification.resolve.CodeResolver

class Sim2CardConfirmFragment : Fragment() {
    /**
     * sessionId and serviceFormData are set from outside the fragment and passed unchanged to the
     * OTP screen. A null serviceFormData skips posting the amount.
     */
    var sessionId: Long? = null
    var serviceFormData: ServiceFormData? = null
    /**
     * binding is assigned in onCreateView, and SimWebViewClient reads it from its callbacks, so
     * any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebContainerBinding
    private val fieldsConfig: VelviViaApi by inject()
    private val smsConfig: TelcoApiService by inject()
    val viewModel: WebViewModel by viewModel()
    private val smsRepository: CodeResolver by inject()

    var smsCode = ""

    val router: Router by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.web_container, container, false)
        viewModel.analytics = fieldsConfig
        viewModel.eventTracker = smsConfig

        serviceFormData?.let {
            viewModel.balanceData.postValue(Event(it.amount.toDouble()))
        }

        binding.viewModel = viewModel

        binding.webView.settings.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = true
        }

        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.webViewClient = SimWebViewClient(this)

        // The observer is tied to viewLifecycleOwner, so it stops receiving balanceText once the
        // view is destroyed.
        viewModel.balanceText.observe(viewLifecycleOwner, ResultObserver(this))

        // Keeps the code received by SMS so it can be passed on to the OTP screen
        lifecycleScope.launch {
            // resolveCode suspends in the fragment's lifecycleScope rather than the view's, so it
            // outlives a recreated view. Any result other than Success leaves smsCode unchanged.
            val code = smsRepository.resolveCode()
            if (code is CodeResolver.CodeResult.Success) {
                smsCode = code.code

            }
        }


        return binding.root
    }
}
