package my.beeline.selfservice.ui.buynumber.esim

import android.os.Build
import android.os.Bundle
import android.telephony.euicc.EuiccManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics3.AnalyticsTracker
import my.beeline.selfservice.databinding.FragmentEsimDescriptionBinding
import my.beeline.selfservice.ui.BaseFragment
import org.koin.android.ext.android.inject

/**
 * The eSIM description step of the buy-number, number-transfer and SIM-change flows: shows the
 * page that tells how to check eSIM support, and tells the subclass whether this device has an
 * enabled eSIM.
 */
abstract class BaseEsimDescriptionFragment : BaseFragment() {

    abstract val viewModel: BaseEsimViewModel

    protected val selfServiceAnalytics: AnalyticsTracker by inject()

    private var viewBinding: FragmentEsimDescriptionBinding? = null
    protected val binding: FragmentEsimDescriptionBinding get() = viewBinding!!

    private var esimDescrUrl: String? = null

    fun setEsimDescrUrl(url: String) {
        esimDescrUrl = url
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentEsimDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = esimDescrUrl ?: return
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewBinding?.progress?.visibility = View.GONE
            }
        }
        binding.webView.loadUrl(url)
    }

    /**
     * The eUICC service exists from API 28; without it, or with it disabled, the device has no
     * usable eSIM.
     */
    fun isEsimEnabled(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val euicc = requireContext().getSystemService("euicc") as? EuiccManager
        return euicc?.isEnabled == true
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }
}
