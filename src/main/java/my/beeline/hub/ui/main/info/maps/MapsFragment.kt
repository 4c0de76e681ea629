/*
 * Shows an offices map page in a WebView. The page language comes from the device locale and the
 * service type from preferences. A WebViewClient keeps main-frame http(s) navigation inside the
 * view, adding isFrame and utm_source when they are absent, hands other schemes to
 * DeviceUtils.openUrl, and copies page titles to the activity. Geolocation prompts go through
 * GeolocationChromeClient, while the origin and callback fields keep a pending request until a
 * permission result answers it. The permission launcher is registered in onCreate, before the
 * fragment starts, as the activity result API requires.
 */
package my.beeline.hub.ui.main.info.maps

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.fragment.app.Fragment
import app.maps.glue.GeolocationChromeClient
import app.maps.glue.GeolocationPermissionListener
import my.beeline.hub.utils.DeviceUtils
import my.beeline.hub.utils.autoCleaned
import my.beeline.hub.analytics.MapsAnalytics
import localization.Translator
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.databinding.FragmentMapsBinding
import org.koin.android.ext.android.inject
import java.util.Locale

class MapsFragment : Fragment() {
    private val service: MapsAnalytics by inject()
    var mBinding: FragmentMapsBinding by autoCleaned()
    private val preferences: Preferences by inject()
    val settingsProvider: Translator by inject()
    /**
     * Read together with geolocationCallback in onRequestPermissionsResult to answer the pending
     * geolocation request.
     */
    var geolocationOrigin: String? = null
    var geolocationCallback: GeolocationPermissions.Callback? = null
    /**
     * Computed once when the fragment is constructed: int_home when preferences.isFttb is true,
     * mobile otherwise.
     */
    private val serviceType = if (preferences.isFttb) "int_home" else "mobile"
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        permissionLauncher = registerForActivityResult(RequestPermission(), GeolocationPermissionListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentMapsBinding.inflate(inflater, container, false).also {
            mBinding = it
        }.root
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode != 1451) return

        // A grant allows the origin and retains that choice. A denial, or an empty result from a
        // cancelled request, refuses it without retaining.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            geolocationCallback?.invoke(geolocationOrigin, true, true)
        } else {
            geolocationCallback?.invoke(geolocationOrigin, false, false)
        }
    }

    private val webViewClient = object : WebViewClient() {
        // Loads the url, adding the frame and utm parameters when they are missing
        private fun loadWithParams(view: WebView, url: String) {
            val uri = Uri.parse(url)
            val queryParameterNames = uri.queryParameterNames
            val builder = uri.buildUpon()

            // Existing values are left alone. For example, .../offices?isFrame=true gains only
            // utm_source=app.
            if (!queryParameterNames.contains("isFrame")) {
                builder.appendQueryParameter("isFrame", "true")
            }
            if (!queryParameterNames.contains("utm_source")) {
                builder.appendQueryParameter("utm_source", "app")
            }
            view.loadUrl(builder.build().toString())
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // A title equal to the URL is not copied to the activity.
            if (view?.title != url) {
                activity?.title = view?.title
            }

            super.onPageFinished(view, url)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            loadWithParams(view, url)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Subframe requests load normally, without added parameters.
            if (!request.isForMainFrame) return false
            val scheme = request.url.scheme
            // Non-web schemes such as tel: or mailto: leave the WebView and go to
            // DeviceUtils.openUrl.
            if (scheme != "http" && scheme != "https") {
                DeviceUtils.openUrl(view.context, request.url.toString())
                return true
            }
            val url = request.url.toString()
            // The page is loaded here, so returning true stops the WebView from also loading the
            // unmodified URL.
            loadWithParams(view, url)
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        service.reportCurrentScreen()

        // Only kk and en pass through; any other device language, for example de, falls back to
        // ru.
        var lang = when (Locale.getDefault().language) {
            "kk" -> "kk"
            "en" -> "en"
            else -> "ru"
        }

        // The start URL carries isFrame and utm_source itself, because a direct loadUrl does not
        // pass through shouldOverrideUrlLoading.
        val mapUrl = String.format(
            "https://operator.example/%s/offices?service=%s&isFrame=true&utm_source=app",
            lang,
            serviceType
        )
        val geolocationChromeClient = GeolocationChromeClient(this)
        val webView = mBinding.webView.apply {
            webChromeClient = geolocationChromeClient
            webViewClient = this@MapsFragment.webViewClient
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                builtInZoomControls = false
                displayZoomControls = false
                @Suppress("SetJavaScriptEnabled")
                setGeolocationEnabled(true)
            }
            // Cached resources and history are cleared before the first load, so the back stack
            // that MapsActivity walks starts empty.
            clearCache(true)
            clearHistory()
            settings.apply {
                // DOM storage and databases are turned on for the page's scripts; the geolocation
                // database is kept in the app's files directory.
                databaseEnabled = true
                domStorageEnabled = true
                @Suppress("DEPRECATION")
                setGeolocationDatabasePath(context.filesDir.path)
            }
        }
        webView.loadUrl(mapUrl)
    }

    companion object {
        fun newInstance() = MapsFragment()
    }
}
