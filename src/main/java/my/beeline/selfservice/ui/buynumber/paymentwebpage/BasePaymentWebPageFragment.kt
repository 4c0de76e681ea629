/*
 * Shows a payment page in a WebView and turns its navigation into callbacks. Subclasses set
 * paymentData and the listeners, then call initWebView, which enables JavaScript and DOM storage,
 * installs a client and loads the URL. The client checks each started page's URL for finish and
 * declined markers, times each page from start to finish and toggles the progress view. The
 * toolbar's navigation button and the system back button both end in onBackPressed, which
 * subclasses may override. The binding lives only while the view exists.
 */
package my.beeline.selfservice.ui.buynumber.paymentwebpage

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import my.beeline.selfservice.databinding.FragmentPaymentWebPageBinding
import my.beeline.selfservice.entity.PaymentWebPageURL
import my.beeline.selfservice.ui.BaseFragment

/**
 * Shows a payment page in a web view. The page's own redirects tell the outcome: a finish page
 * reports a finished payment, a declined page a declined one; each loaded page reports its URL
 * and loading time in milliseconds.
 */
abstract class BasePaymentWebPageFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that span, so
     * the WebView callbacks use safe calls on this field instead.
     */
    private var viewBinding: FragmentPaymentWebPageBinding? = null
    protected val binding: FragmentPaymentWebPageBinding get() = viewBinding!!

    /**
     * Must be set before initWebView; without a url that method returns and nothing is configured
     * or loaded.
     */
    var paymentData: PaymentWebPageURL? = null

    private var onPaymentFinished: (() -> Unit)? = null
    private var onPaymentDeclined: (() -> Unit)? = null
    /**
     * A listener left unset is skipped by the null-safe invoke.
     */
    private var onPageLoaded: ((String, Long) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentPaymentWebPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarLayout.simpleToolbar.setNavigationOnClickListener(
            View.OnClickListener { onNavigationClick(this, it) }
        )
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBackPressed() }
    }

    open fun onBackPressed() {
        goBack()
    }

    fun setOnPaymentFinishedListener(listener: () -> Unit) {
        onPaymentFinished = listener
    }

    fun setOnPaymentDeclinedListener(listener: () -> Unit) {
        onPaymentDeclined = listener
    }

    fun setOnPageLoadedListener(listener: (url: String, pageLoadingTime: Long) -> Unit) {
        onPageLoaded = listener
    }

    fun initWebView() {
        val url = paymentData?.url ?: return
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // One timer per client, reset on every page start; a redirect before the previous page
            // finishes restarts it. Example: start at 1000 ms, finish at 1450 ms, reported time
            // 450.
            private var startedAt = 0L

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                startedAt = SystemClock.elapsedRealtime()
                viewBinding?.progress?.visibility = View.VISIBLE
                if (url == null) return
                // Case-insensitive substring matches, so finish wins if a URL holds both markers;
                // the callback fires when loading starts, and again each time such a URL loads.
                if (url.contains("payment/finish", true) || url.contains("PaymentFinish", true)) {
                    onPaymentFinished?.invoke()
                } else if (url.contains("PaymentDeclined", true)) {
                    onPaymentDeclined?.invoke()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                viewBinding?.progress?.visibility = View.GONE
                // Elapsed realtime is used for both ends, so wall-clock changes do not affect the
                // measured time.
                if (url != null) onPageLoaded?.invoke(url, SystemClock.elapsedRealtime() - startedAt)
            }
        }
        binding.webView.loadUrl(url)
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onNavigationClick(fragment: BasePaymentWebPageFragment, view: View?) {
            fragment.onBackPressed()
        }
    }
}
