/*
 * Hosts a WebView for an authenticated web flow, taking its start URL and redirect URL list from
 * the fragment arguments. onCreateView passes them to WebAuthenticatedViewModel through init and
 * sets up the WebView. Every navigation the WebView asks about goes to viewModel.loadUrl, whose
 * Boolean tells the WebView whether to cancel its own load. Results come back through two LiveData
 * streams, observed by LoadUrlObserver and PostRedirectObserver. onBackPressed steps back in
 * WebView history only toward entries the view model accepts.
 */
package my.beeline.hub.ui.web_authenticated

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import observers.LoadUrlObserver
import observers.PostRedirectObserver
import my.beeline.hub.analytics.UnblockWebViewAnalytics
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentWebBinding
import my.beeline.hub.ui.common.base.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class WebAuthenticatedFragment : BaseFragment() {

    val viewModel: WebAuthenticatedViewModel by viewModel()
    val preferences: Preferences by inject()
    private val analytics: UnblockWebViewAnalytics by inject()
    lateinit var binding: FragmentWebBinding

    /**
     * Returns true when it consumed the back press. It returns false, leaving handling to the
     * caller, when the fragment is not resumed, when there is no history, or when the previous
     * entry is rejected.
     */
    fun onBackPressed() =
        if (!isResumed) false
        else when {
            binding.webView.canGoBack() -> {
                val history = binding.webView.copyBackForwardList()
                when {
                    // canGoBack guarantees currentIndex is at least 1, so the entry at
                    // currentIndex - 1 is the page goBack would show. The step is taken only if
                    // isMyBeelineNumber accepts its originalUrl.
                    viewModel.isMyBeelineNumber(
                        history.getItemAtIndex(history.currentIndex - 1).originalUrl
                    ) -> {
                        binding.webView.goBack()
                        true
                    }
                    else -> false
                }
            }
            else -> false
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebBinding.inflate(inflater, container, false)

        Timber.d("Kat4XLogWeb: start ${requireArguments().getString(WebAuthenticatedActivity.INTENT_START_URL)}")
        Timber.d("Kat4XLogWeb: or array ${requireArguments().getStringArrayList(WebAuthenticatedActivity.INTENT_REDIRECT_URLS)}")

        // Missing arguments fall back to an empty URL and an empty list. requireArguments itself
        // throws when the fragment has no arguments bundle.
        viewModel.init(
            requireArguments().getString(WebAuthenticatedActivity.INTENT_START_URL) ?: "",
            requireArguments().getStringArrayList(WebAuthenticatedActivity.INTENT_REDIRECT_URLS) ?: arrayListOf()
        )

        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            domStorageEnabled = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Leaves the activity title unchanged when the reported page title equals the URL.
                if (view?.title != url) activity?.title = view?.title
                super.onPageFinished(view, url)
            }

            // This is the API 24+ overload. Both overloads delegate to loadUrl, so navigation
            // decisions come from the view model on every Android version, and a true result stops
            // the WebView from loading the URL itself.
            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                return viewModel.loadUrl(request.url.toString())
            }

            @Suppress("OverridingDeprecatedMember")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                return viewModel.loadUrl(url)
            }
        }
        // Bound to viewLifecycleOwner, so both observers stop receiving updates once the
        // fragment's view is destroyed.
        viewModel.webViewLoadUrlResource.observe(viewLifecycleOwner, LoadUrlObserver(this))
        viewModel.onPostRedirectResource.observe(viewLifecycleOwner, PostRedirectObserver(this))
        analytics.reportCurrentScreen()
        return binding.root
    }

}
