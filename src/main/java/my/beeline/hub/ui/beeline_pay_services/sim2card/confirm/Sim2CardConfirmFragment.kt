package my.beeline.hub.ui.beeline_pay_services.sim2card.confirm

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import lg.GoToMainPageObserver
import my.beeline.hub.R
import my.beeline.hub.data.models.beeline_pay.mfs.ServiceFormData
import my.beeline.hub.databinding.FragmentSim2cardConfirmBinding
import my.beeline.hub.network.API
import my.beeline.hub.network.beeline_pay.DorteDorAPI
import my.beeline.hub.sms.SmsCodeRetrieverService
import my.beeline.hub.ui.beeline_pay_services.sim2card.otp.Sim2CardOtpFragment
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class Sim2CardConfirmFragment : BaseFragment() {
    private val dorteDorApiLazy = inject<DorteDorAPI>()
    private val mainApiLazy = inject<API>()
    private val viewModelLazy = viewModel<Sim2CardConfirmViewModel>()
    private val smsCodeRetrieverLazy = inject<SmsCodeRetrieverService>()

    private val viewModel: Sim2CardConfirmViewModel by viewModelLazy
    lateinit var binding: FragmentSim2cardConfirmBinding

    /**
     * txnId and formData are read only from onCreateView and the OTP navigation, so they must be
     * set before the view is created.
     */
    var txnId: Long? = null
    var formData: ServiceFormData? = null
    /**
     * Stays empty until the retriever emits a non-null code; the OTP screen gets whatever value is
     * held when the page reports success.
     */
    var smsCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sim2card_confirm, container, false)
        // The view model declares these lateinit and receives them only here, so they are assigned
        // before anything else touches the view model.
        viewModel.api = dorteDorApiLazy.value
        viewModel.mainApi = mainApiLazy.value
        // With a null formData, init is skipped, no amount is posted and resourceTransferToCard
        // never emits.
        formData?.let { viewModel.init(it) }

        binding.viewModel = viewModel

        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = true

        binding.webView.webViewClient = WebViewClient()
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress bar stays visible after a js-call URL finishes and is hidden after
                // any other page.
                if (url?.startsWith("js-call://message") == true) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            // Every URL is loaded in this same WebView, and returning true stops the default
            // handling.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                binding.progressBar.visibility = View.VISIBLE
                view?.loadUrl(url.orEmpty())
                // The page reports its result through the "data" parameter of a js-call URL
                if (url?.startsWith("js-call://message") == true) {
                    val uri = Uri.parse(url)
                    if (uri.getQueryParameter("data") == "1") {
                        router.replace(Sim2CardOtpFragment.Sim2CardOtpScreen(txnId, formData, smsCode))
                    } else {
                        binding.webView.visibility = View.GONE
                        binding.svMain.visibility = View.VISIBLE
                    }
                }
                return true
            }
        }

        // Observing here gives the switchMap its active observer, which is what starts the
        // transfer; viewLifecycleOwner ends the observation when the view is destroyed.
        viewModel.resourceTransferToCard.observe(
            viewLifecycleOwner,
            GoToMainPageObserver(this, 2)
        )

        lifecycleScope.launch {
            // Collection runs until lifecycleScope is cancelled; null emissions are ignored, so
            // the last real code is kept.
            smsCodeRetrieverLazy.value.startListening().collect { if (it != null) smsCode = it }
        }

        return binding.root
    }
}
