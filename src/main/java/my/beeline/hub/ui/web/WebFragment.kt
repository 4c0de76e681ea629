/*
 * Shows a web page in a WebView, with the URL, type, navigation source and request details
 * arriving as a parcelled WebArgs under the "ARGS" key set by the two companion factories.
 * onViewCreated configures the WebView and registers JavaScript bridges, and its chrome and view
 * clients pass titles, link clicks and load completion to WebViewModel. The view model drives the
 * screen back through LiveData observers and started-state collectors, and it pushes scripts that
 * are evaluated after cookies are updated. A back press first walks the WebView history, then
 * falls back to backHandler or the router. Camera requests from the page wait in permissionRequest
 * until the permission dialog reports back.
 */
package my.beeline.hub.ui.web

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.WebViewAnalytics
import my.beeline.hub.core.permission.DialogAction
import my.beeline.hub.core.permission.PermissionDialogFactory
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import my.beeline.hub.databinding.FragmentWebBinding
import my.beeline.hub.dev.DevChecker
import my.beeline.hub.metadata.PackageInfoService
import my.beeline.hub.ui.common.base.BaseFragment
import my.beeline.hub.ui.common.base.repeatWhenStarted
import my.beeline.hub.ui.web.cookies.UrlCookieSettingsResolver
import my.beeline.hub.ui.web.cookies.WebViewCookieManager
import my.beeline.hub.ui.web.jshooks.async.AsyncRequestJavascriptInterface
import my.beeline.hub.ui.web.jshooks.blob.BlobWebViewJavascriptHook
import my.beeline.hub.ui.web.jshooks.blob.BlobWebViewJavascriptInterface
import my.beeline.hub.ui.web.jshooks.rewards.RewardsWebViewJavascriptHook
import my.beeline.hub.ui.web.jshooks.rewards.RewardsWebViewJavascriptInterface
import my.beeline.hub.ui.web.jshooks.standart.StandardWebViewJavascriptHook
import my.beeline.hub.ui.web.jshooks.standart.StandardWebViewJavascriptInterface
import my.beeline.hub.ui.web.share.WebShareManager
import my.beeline.hub.ui.web.utils.FileDownloader
import my.beeline.hub.ui.web.utils.FileDownloaderImpl
import my.beeline.hub.utils.autoCleaned
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import eq.BlobHookCallback
import eq.ChatsTabAction
import eq.FragmentDownloadListener
import eq.LoadUrlObserver
import eq.PermissionResultCoroutine
import eq.ProgressObserver
import eq.RewardsHookCallback
import eq.ShareRewardsAction
import eq.StandardHookCallback
import eq.TitleObserver
import eq.ViewModelEventCollector
import eq.ViewModelStartedCollector
import eq.WebViewModelAsyncHandler
import timber.log.Timber
import java.io.File

class WebFragment : BaseFragment(), DialogAction {

    /**
     * Set to true when the WebView reports an HTTP error response; nothing in this class resets it
     * to false.
     */
    private var pageError = false
    /**
     * Consumed in onPermissionResult: an empty result with no parked WebView request clears it and
     * launches PermissionResultCoroutine once.
     */
    internal var pendingPermission = false
    /**
     * Holds a page's camera request while the permission dialog is showing; onPermissionResult
     * grants it and clears it.
     */
    private var permissionRequest: PermissionRequest? = null
    internal var downloadData: FileDownloader.DownloadData? = null
    /**
     * Set only by getNewInstance; called with true when a fullscreen custom view is shown and with
     * false when it is hidden.
     */
    private var orientationCallback: ((Boolean) -> Unit)? = null
    /**
     * Set only by newInstance; used by the back callback when the WebView has no history left.
     */
    private var backHandler: (() -> Unit)? = null

    /**
     * Assigned in onCreateView, before onViewCreated and the other members read it.
     */
    internal var binding: FragmentWebBinding by autoCleaned()

    private val analytics: WebViewAnalytics by inject()
    private val packageInfo: PackageInfoService by inject()
    internal val webShareManager: WebShareManager by inject()
    internal val cookieManager: WebViewCookieManager by inject()
    private val devChecker: DevChecker by inject()
    private val cookieResolver: UrlCookieSettingsResolver by inject()
    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    internal val fileDownloader: FileDownloader by lazy { FileDownloaderImpl(requireContext()) }

    /**
     * Unsynchronized lazy, read from fragment callbacks; requireArguments and requireNotNull throw
     * if the bundle is missing or "ARGS" is absent or not a WebArgs.
     */
    internal val args: WebArgs by lazy(LazyThreadSafetyMode.NONE) {
        val bundle = requireArguments()
        // API 33 added the typed getParcelable; older releases use the untyped call with a safe
        // cast, so a wrong type becomes null and then fails in requireNotNull.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("ARGS", WebArgs::class.java)
        } else {
            bundle.getParcelable<Parcelable>("ARGS") as? WebArgs
        }
        requireNotNull(parcelable)
    }

    /**
     * The parsed args are handed to the Koin view model factory as its parameter.
     */
    internal val webViewModel: WebViewModel by viewModel { parametersOf(args) }

    /**
     * Enabled from the start. onBackPressed returns false when the fragment is not resumed or has
     * no history. Because invoking backHandler yields Unit rather than null, router.exit runs only
     * when no backHandler was given.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!onBackPressed()) {
                backHandler?.invoke() ?: router.exit()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the dispatcher uses it only while
        // the fragment is started and drops it on destroy.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        val binding = FragmentWebBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Acts only on an empty list; a non-empty list leaves both the parked request and the pending
     * flag as they are. A parked WebView request wins and is granted every resource it asked for.
     * Only when none is parked does the pending flag launch the coroutine.
     */
    override fun onPermissionResult(permissions: List<String>) {
        if (permissions.isEmpty()) {
            permissionRequest?.run {
                grant(resources)
                permissionRequest = null
            } ?: run {
                if (pendingPermission) {
                    // Cleared before launching, so a second empty result cannot launch the
                    // coroutine again.
                    pendingPermission = false
                    lifecycleScope.launch(block = PermissionResultCoroutine(this@WebFragment))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.webView) {
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                databaseEnabled = true
                domStorageEnabled = true
                // Compatibility mode lets the WebView decide which mixed HTTP content an HTTPS
                // page may load.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            // Remote debugging of web contents is a process-wide switch, turned on only when
            // devChecker reports a dev build.
            WebView.setWebContentsDebuggingEnabled(devChecker.isDev())

            // The blob bridge is added for every page, whatever the cookie config says.
            binding.webView.addJavascriptInterface(
                BlobWebViewJavascriptInterface(
                    BlobWebViewJavascriptHook(
                        binding.webView,
                        BlobHookCallback(this@WebFragment)
                    )
                ),
                "MyBeelineBlob"
            )

            // The resolver may return null for the URL; a null item or empty hooks list means the
            // blob bridge is the only one added.
            val cookieItem = cookieResolver.resolve(args.url)

            // JS bridges are exposed only to pages whose cookie config lists hooks
            if (!cookieItem?.hooks.isNullOrEmpty()) {
                // REWARDS pages get the reward bridge and every other type gets the standard one;
                // note that the two hook constructors take onUnauthorized and the callback in
                // opposite order.
                when (args.webViewType) {
                    WebViewType.REWARDS -> {
                        binding.webView.addJavascriptInterface(
                            RewardsWebViewJavascriptInterface(
                                hook = RewardsWebViewJavascriptHook(
                                    router,
                                    binding.webView,
                                    onUnauthorized,
                                    RewardsHookCallback(this@WebFragment)
                                )
                            ),
                            "MyBeelineReward"
                        )
                    }

                    else -> {
                        binding.webView.addJavascriptInterface(
                            StandardWebViewJavascriptInterface(
                                StandardWebViewJavascriptHook(
                                    router,
                                    binding.webView,
                                    StandardHookCallback(this@WebFragment),
                                    onUnauthorized
                                )
                            ),
                            "MyBeeline"
                        )
                    }
                }

                // The async-request bridge is added beside whichever of the two hook bridges was
                // chosen.
                binding.webView.addJavascriptInterface(
                    AsyncRequestJavascriptInterface(WebViewModelAsyncHandler(webViewModel)),
                    "AsyncRequest"
                )

                // Collects only while started; getContentIfNotHandled yields each script once, and
                // mapNotNull drops events already handled.
                lifecycleScope.launchWhenStarted {
                    webViewModel.scriptsFlow
                        .mapNotNull { it.getContentIfNotHandled() }
                        .collect {
                            // Cookies are updated for the starting URL from args, not for the page
                            // now shown, before each script runs.
                            cookieManager.updateCookies(Uri.parse(args.url))
                            binding.webView.evaluateJavascript(it, null)
                        }
                }
            }

            // Toolbar changes only when the config gives a flag and the host is a WebActivity; a
            // flag of true hides it.
            cookieItem?.isHideNavBar?.let { isHide ->
                (activity as? WebActivity)?.setupToolbar(!isHide)
            }

            setDownloadListener(FragmentDownloadListener(this@WebFragment))
            webChromeClient = object : WebChromeClient() {

                private var customView: View? = null

                override fun onPermissionRequest(request: PermissionRequest?) {
                    // Every type other than CREDITS has all its page permission requests denied.
                    if (args.webViewType != WebViewType.CREDITS) {
                        request?.deny()
                        return
                    }
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.CAMERA
                        ) !=
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        // A newer request replaces any request still waiting for the dialog. Only
                        // the camera permission is checked, but every resource the request asks
                        // for is granted later.
                        permissionRequest = request
                        PermissionDialogFactory.getPermissionDialog(
                            requireActivity(),
                            Manifest.permission.CAMERA
                        ).show(
                            childFragmentManager,
                            null
                        )
                    } else {
                        request?.grant(request.resources)
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Null titles are ignored, so the last title seen stays in the view model.
                    title?.let { webViewModel.updateTitle(it) }
                }

                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // A null message is logged as the text "null".
                    Timber.d(consoleMessage?.message().toString())
                    return super.onConsoleMessage(consoleMessage)
                }

                // Only works when the activity's decor view is a FrameLayout, and otherwise
                // nothing happens. Any earlier custom view is removed before the new one is added
                // at full size over the page.
                override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
                    (activity?.window?.decorView as? FrameLayout)?.run {
                        binding.webView.isVisible = false
                        customView?.let { removeView(it) }
                        customView = view ?: return
                        addView(
                            view,
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        view.isVisible = true
                        orientationCallback?.invoke(true)
                    }
                }

                override fun onHideCustomView() {
                    // The custom view is only hidden here, not removed; the next onShowCustomView
                    // call removes it.
                    customView?.let { view ->
                        view.isVisible = false
                        binding.webView.isVisible = true
                        orientationCallback?.invoke(false)
                    }
                }
            }

            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    CookieManager.getInstance().getCookie(url)
                    Timber.i("onPageFinished url=$url")
                    // Hides the loading indicator once a page finishes loading.
                    webViewModel.hideLoading()
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    // The view model decides: returning true stops the WebView from loading the
                    // link itself.
                    return webViewModel.openUrl(request.url.toString(), args.webViewSource)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    pageError = true
                    Timber.d(errorResponse.toString())
                    Timber.d(errorResponse?.statusCode.toString())
                    Timber.d(request?.url.toString())
                    // Loading is hidden on an HTTP error too, so the indicator does not stay up
                    // after a failed resource.
                    webViewModel.hideLoading()
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    Timber.e("Unhandled ssl error =$error")
                    // The default WebViewClient handling cancels the request, so pages with
                    // certificate errors do not load.
                    super.onReceivedSslError(view, handler, error)
                    webViewModel.hideLoading()
                }
            }
        }

        // Observers are bound to the view lifecycle, so they are removed when the view is
        // destroyed and re-added on the next onViewCreated.
        webViewModel.loadUrlResource.observe(viewLifecycleOwner, LoadUrlObserver(this))
        webViewModel.webViewTitle.observe(viewLifecycleOwner, TitleObserver(this))
        webViewModel.progressBarVisibility.observe(viewLifecycleOwner, ProgressObserver(this))

        repeatWhenStarted(ViewModelStartedCollector(webViewModel, this))
        repeatWhenStarted(ViewModelEventCollector(webViewModel, this))

        analytics.reportCurrentScreen(args.webViewType)
    }

    override fun onDialogCancel() {}

    /**
     * Returns true only if the fragment is resumed and the WebView had history to go back to;
     * false lets the back callback fall back.
     */
    fun onBackPressed(): Boolean {
        return isResumed && binding.webView.run {
            if (canGoBack()) {
                goBack()
                return@run true
            }
            false
        }
    }

    internal fun openFile(file: File) {
        try {
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared in the manifest; getUriForFile throws for files outside its configured
            // paths.
            val uri = FileProvider.getUriForFile(
                requireContext(),
                packageInfo.packageName + ".provider",
                file
            )
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.clipData = ClipData.newRawUri("", uri)
            // The file is always opened as a PDF, whatever its actual content.
            intent.setDataAndType(uri, "application/pdf")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.w(e)
        }
    }

    internal fun shareRewards(text: String) {
        // The share action is held until the lifecycle reaches started.
        lifecycleScope.launchWhenStarted(ShareRewardsAction(this, text))
    }

    /**
     * Built when the fragment is constructed and passed to both hook types. When called, it hides
     * the page and starts ChatsTabAction once the fragment is started.
     */
    private val onUnauthorized: () -> Unit = {
        Timber.d("JS_HookLog: Unauthorized")
        binding.webView.isVisible = false
        lifecycleScope.launchWhenStarted(ChatsTabAction(this@WebFragment))
    }

    companion object {

        fun getNewInstance(
            url: String,
            webViewType: WebViewType,
            webViewSource: NavigationSource = NavigationSource.OTHER,
            onChangeOrientationCall: ((Boolean) -> Unit)? = null
        ) = WebFragment()
            .apply {
                // Params, method and redirects are left empty; WebArgs goes into the arguments
                // bundle so it survives the fragment being recreated.
                arguments = bundleOf(
                    "ARGS" to WebArgs(
                        url = url,
                        params = null,
                        method = null,
                        webViewType = webViewType,
                        webViewSource = webViewSource,
                        resultRedirects = emptyList()
                    )
                )
                // The callback is kept only on this instance, not in the bundle, so a fragment the
                // system recreates from its arguments has no orientation callback.
                this.orientationCallback = onChangeOrientationCall
            }

        fun newInstance(
            url: String,
            webViewType: WebViewType,
            params: HashMap<String, String>?,
            method: String?,
            webViewSource: NavigationSource,
            backHandler: () -> Unit,
            resultRedirects: List<String>
        ) = WebFragment()
            .apply {
                // As with the orientation callback, backHandler is not stored in the bundle, so a
                // recreated fragment falls back to router.exit.
                arguments = bundleOf("ARGS" to WebArgs(url, params, method, webViewType, webViewSource, resultRedirects))
                this.backHandler = backHandler
            }
    }
}
