/*
 * Shows a web page without authentication in a WebView below a toolbar. onCreate reads the start
 * URL, the title and the WebViewType from the arguments. onViewCreated binds the views and
 * configures the WebView with NonAuthWebViewClient and WebTitleChromeClient. It then passes the
 * start URL to the view model. The view model drives what happens next: URIs on eventUriFlow get
 * cookies and are loaded in the WebView, URIs on browserRedirectFlow open in a Custom Tab or in
 * BrowserScreen, and messages are shown as toasts.
 */
package app.webview2

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding2.IncludedLayoutBinding
import app.binding2.ViewObjectHolder
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import cookies.WebCookieInjector
import logging.AppLogger
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import app.screens3.WebViewAnalytics
import org.koin.androidx.viewmodel.resolveViewModel
import app.web.WebNonAuthViewModel
import kotlinx.coroutines.launch
import my.beeline.hub.data.WebViewType
import my.beeline.hub.navigation.BrowserScreen
import ui.base.ScreenFragment
import my.beeline.hub.R

@OptIn(KoinInternalApi::class)
class WebNonAuthFragment() : ScreenFragment(R.layout.fragment_browser_non_auth) {

    /**
     * Set to `true` when [android.webkit.WebViewClient.onReceivedHttpError] is called and reset
     * to `false` when [android.webkit.WebViewClient.shouldOverrideUrlLoading] is triggered.
     */
    var httpError = false

    /**
     * Assigned in onViewCreated. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ViewObjectHolder

    /**
     * Starts as OTHER and is replaced in onCreate by the required argument.
     */
    private var webViewType = WebViewType.OTHER
    private val lazyAnalytics = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<WebViewAnalytics>()
    }

    /**
     * The view model is resolved against the fragment's own viewModelStore, so it outlives the
     * fragment's view and is the same instance after the view is recreated.
     */
    private val lazyViewModel = lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            vmClass = WebNonAuthViewModel::class,
            viewModelStore = viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null,
        )
    }

    /**
     * Gives the getter the JVM name viewModel instead of getViewModel.
     */
    @get:JvmName("viewModel")
    internal val viewModel: WebNonAuthViewModel by lazyViewModel

    /**
     * Becomes an empty string when the argument is absent.
     */
    private var startUrl: String = ""

    @JvmField
    internal var pageTitle: String = ""

    /**
     * Resolves the cookie injector from the Koin scope when the first URI is collected.
     */
    private val lazyNavigator = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<WebCookieInjector>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startUrl = requireArguments().getString("ARGS_START_URL") ?: ""
        // The cast throws if the argument is missing or is not a WebViewType, unlike the two
        // string arguments, which fall back to an empty string.
        webViewType = requireArguments().getSerializable("ARGS_WEB_VIEW_TYPE") as WebViewType
        pageTitle = requireArguments().getString("ARGS_TITLE") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bind the toolbar and the web view, failing with the missing view's resource name
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.layout_toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.layout_toolbar)
            )
        val toolbarBinding = IncludedLayoutBinding.bind(toolbarView)
        val webView = ViewBindings.findChildViewById<WebView>(view, R.id.web_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.web_view)
            )
        // Throws ClassCastException if the layout root is not a LinearLayout.
        view as LinearLayout
        // From here on, every web operation casts binding.rootView to WebView.
        binding = ViewObjectHolder(webView, toolbarBinding)

        AppLogger.debug(startUrl)
        toolbarBinding.toolbar.title = pageTitle
        toolbarBinding.toolbar.setNavigationOnClickListener {
            router.exit()
        }
        (binding.rootView as WebView).apply {
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                @Suppress("DEPRECATION")
                databaseEnabled = true
                domStorageEnabled = true
            }
            (binding.rootView as WebView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = WebTitleChromeClient(this@WebNonAuthFragment)
            webViewClient = NonAuthWebViewClient(this@WebNonAuthFragment)
        }

        // The start URL is not loaded here. A page is loaded only for URIs collected from
        // eventUriFlow below, so the start URL passes through the same handleUrl path as later
        // navigations.
        viewModel.handleUrl(startUrl)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts while the view is at least CREATED, so URLs emitted before
            // the view is ready are still loaded after it is recreated.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.eventUriFlow.collect { uri ->
                    lazyNavigator.value.injectCookies(uri)
                    // Cookies for the URI are injected before loadUrl so that the request carries
                    // them, and each load sends the header Channel: APP.
                    val url = uri.toString()
                    (binding.rootView as WebView).loadUrl(
                        url, mapOf("Channel" to "APP")
                    )
                }
            }
        }
        // Observed with the view's lifecycle owner, so toasts stop when the view is destroyed.
        viewModel.messages.observe(viewLifecycleOwner, Observer { msg ->
            Toast.makeText(requireContext(), msg.toString(), Toast.LENGTH_SHORT).show()
        })

        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.browserRedirectFlow.collect { uri ->
                if ((binding.rootView as WebView).copyBackForwardList().size == 0) {
                    router.exit()
                }
                val builder = CustomTabsIntent.Builder().apply {
                    // ORing with Color.BLACK (0xFF000000) forces the alpha byte to 0xFF, so the
                    // toolbar color is always opaque.
                    setToolbarColor(
                        ContextCompat.getColor(requireContext(), R.color.robin_blue) or Color.BLACK)
                }
                val customTabsLauncher = builder.build()
                customTabsLauncher.intent.data = uri
                val pm = requireActivity().packageManager
                // Looks for any activity that can handle the Custom Tab intent for this URI. If
                // one exists, the URI opens there; if none does, it opens in the in-app
                // BrowserScreen.
                val list = pm.queryIntentActivities(customTabsLauncher.intent, 0)
                if (list.size > 0) {
                    customTabsLauncher.launchUrl(requireContext(), uri)
                } else {
                    router.navigateTo(BrowserScreen(uri.toString()))
                }
            }
        }
        // Reports the type once each time the view is created.
        lazyAnalytics.value.trackWebViewType(webViewType)
    }

    companion object {
        /**
         * Stores the arguments under the same keys that onCreate reads.
         */
        fun getNewInstance(page: String, title: String, webViewType: WebViewType) =
            WebNonAuthFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGS_START_URL", page)
                    putString("ARGS_TITLE", title)
                    putSerializable("ARGS_WEB_VIEW_TYPE", webViewType)
                }
            }
    }
}
