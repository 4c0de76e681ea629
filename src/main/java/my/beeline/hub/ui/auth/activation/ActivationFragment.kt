/*
 * Hosts an account activation web page in a WebView and passes its events to ActivationViewModel.
 * onCreateView reads the start URL and redirect URLs from the arguments, initialises the view
 * model, configures the WebView, and then observes view model LiveData for the URL to load, the
 * user-type request state and the progress bar visibility. Page scripts can call a bridge
 * registered as "MyBeeline", and its token callback is honoured only while the page that last
 * started loading passes isMyBeelineAddress. Each navigation request goes to the view model, which
 * decides whether the WebView loads it.
 */
package my.beeline.hub.ui.auth.activation

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import mj.ChatsTabAction
import my.beeline.hub.analytics.UnblockWebViewAnalytics
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentWebBinding
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.ExceptionHandler
import my.beeline.hub.ui.web_authenticated.WebAuthenticatedActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class ActivationFragment : BaseFragment() {

    val viewModel: ActivationViewModel by viewModel()
    val preferences: Preferences by inject()
    private val analytics: UnblockWebViewAnalytics by inject()
    private val exceptionHandler: ExceptionHandler by inject()

    lateinit var binding: FragmentWebBinding

    /**
     * onPageStarted writes this on the UI thread, and the JavaScript bridge reads it on a WebView
     * background thread, so it is volatile to keep the latest URL visible to the bridge.
     */
    @Volatile
    private var currentPageUrl: String? = null

    /**
     * Returns true when it handled the back press itself by stepping back in the WebView. It does
     * this only when the previous history entry's original URL passes isMyBeelineAddress;
     * otherwise the caller handles back.
     */
    fun onBackPressed(): Boolean {
        return if (binding.webView.canGoBack()) {
            // When canGoBack is true, currentIndex is at least 1, so currentIndex - 1 is a valid
            // history index here.
            val history: WebBackForwardList = binding.webView.copyBackForwardList()
            if (viewModel.isMyBeelineAddress(history.getItemAtIndex(history.currentIndex - 1).originalUrl)) {
                binding.webView.goBack() // возвращаем на одну страничку назад в браузере
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        binding = FragmentWebBinding.inflate(inflater, container, false)
        // If the arguments are missing, this falls back to an empty start URL and an empty
        // redirect list instead of failing.
        val startUrl = arguments?.getString(WebAuthenticatedActivity.INTENT_START_URL) ?: ""
        val redirectUrls = arguments?.getStringArrayList(WebAuthenticatedActivity.INTENT_REDIRECT_URLS) ?: ArrayList()
        // Gives the arguments to the view model before the WebView is set up and before any
        // observer is registered.
        viewModel.init(startUrl, redirectUrls)
        with(binding.webView) {
            settings.apply {
                allowContentAccess = true
                allowFileAccess = false
                blockNetworkImage = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    safeBrowsingEnabled = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                domStorageEnabled = true
                databaseEnabled = true
                @Suppress("SetJavaScriptEnabled")
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }
            }
            // Exposes the bridge object to page scripts under the name "MyBeeline", and
            // onDestroyView removes it by the same name.
            addJavascriptInterface(
                ActivationWebViewJavascriptInterface(object : ActivationJavascriptHook {
                    override fun auth(accessToken: String, refreshToken: String, expiresIn: Long) {
                        // Reads the volatile field once, so the null check and the address check
                        // see the same URL.
                        val pageUrl = currentPageUrl
                        // Ignores tokens unless a page has started loading and its URL passes
                        // isMyBeelineAddress, so scripts on other pages cannot push tokens into
                        // the view model.
                        if (pageUrl == null || !viewModel.isMyBeelineAddress(pageUrl)) {
                            return
                        }
                        // Takes the SSO key from the "ACCOUNT_PARAM" argument, with an empty
                        // default when it is absent; requireArguments throws if the fragment has
                        // no arguments at all.
                        val ssoKey = requireArguments().getString("ACCOUNT_PARAM", "")!!
                        viewModel.auth(ssoKey, accessToken, refreshToken, expiresIn)
                    }

                    // Forwards this callback and the payment callback without the page URL check
                    // that auth applies.
                    override fun redirectToDashboard() {
                        viewModel.redirectToDashboard()
                    }

                    override fun redirectToPayment(price: String, account: String) {
                        viewModel.redirectToPayment(price, account)
                    }
                }),
                "MyBeeline"
            )

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Records the URL for the auth check, and it is updated at the start of each
                    // navigation.
                    currentPageUrl = url
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    viewModel.hideProgressBar()
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    Timber.d(errorResponse.toString())
                    Timber.d(errorResponse?.statusCode.toString())
                    Timber.d(request?.url.toString())
                    // Hides the progress bar on an HTTP error as well as on a finished page, so it
                    // does not stay visible after a failed resource.
                    viewModel.hideProgressBar()
                }

                // Runs on API 24 and above. Returning true stops the WebView from loading the URL
                // and false lets it continue, and onRedirect decides which.
                @RequiresApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    return viewModel.onRedirect(url)
                }

                // Older API levels call this overload instead, and it sends the URL through the
                // same onRedirect decision.
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    return viewModel.onRedirect(url)
                }

            }
            // Replaces the WebChromeClient set above, so only console logging stays active.
            webChromeClient = object : WebChromeClient() {
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    Timber.d(consoleMessage?.message() ?: "")
                    return super.onConsoleMessage(consoleMessage)
                }
            }
        }

        // Uses viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // registered again on the next onCreateView.
        viewModel.webViewLoadUrlResource.observe(viewLifecycleOwner) { url ->
            binding.webView.loadUrl(url)
        }
        // Sends LOADING and SUCCESS back to the view model's handlers and ERROR to the shared
        // exception handler with the fragment context. Any other status is ignored.
        viewModel.userTypeResource.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {
                    viewModel.handleLoading()
                }
                Status.ERROR -> {
                    exceptionHandler.handleException(resource, requireContext())
                }
                Status.SUCCESS -> {
                    viewModel.handleSuccess()
                }
                else -> { }
            }
        }
        viewModel.progressBarVisibility.observe(viewLifecycleOwner) { isVisible ->
            binding.progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
        }


        // Сбрасываем cookies предыдущей сессии
        CookieManager.getInstance().removeAllCookies(ChatsTabAction(this))

        analytics.reportCurrentScreen()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the bridge so scripts in the WebView can no longer reach callbacks that hold
        // this fragment's view model.
        binding.webView.removeJavascriptInterface("MyBeeline")
    }

}
