/*
 * Hosts a WebFragment on a detail screen: createIntent packs the title, start URL, web view type,
 * navigation source, toolbar flag and result-redirect prefixes into extras, and onCreate reads
 * them back, sets orientation and toolbar, picks a fallback URL and adds the fragment. webViewType
 * must be assigned before setupToolbar runs, because the toolbar title is chosen by type. The
 * fragment receives backHandler, so its back action closes this activity.
 */
package my.beeline.hub.ui.web

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import my.beeline.hub.ui.common.base.BaseDetailActivity
import my.beeline.hub.utils.putParcelableExtra
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.data.WebViewType
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import navigation4.LifecycleNavigationObserver

class WebActivity : BaseDetailActivity() {
    var webViewType: WebViewType = WebViewType.OTHER
    /**
     * Handed to the fragment in onCreate; calling it finishes this activity.
     */
    val backHandler = { finish() }

    override val isNeedTelcoAuthorizationScreen = false

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The page's app links open through navigation4's router.
        lifecycle.addObserver(LifecycleNavigationObserver(this))

        var url = intent.getStringExtra("INTENT_START_URL")
        // Both casts are to non-null types, so an intent without a WEB_VIEW_TYPE or
        // WEB_VIEW_SOURCE value of the expected type throws here.
        webViewType = intent.getSerializableExtra("WEB_VIEW_TYPE") as WebViewType
        val navigationSource = intent.getSerializableExtra("WEB_VIEW_SOURCE") as NavigationSource
        val isShowToolbar = intent.getBooleanExtra("EXTRA_IS_SHOW_TOOLBAR", true)

        // Every type except BRIRETEC is locked to portrait; BRIRETEC keeps whatever orientation the
        // manifest or system allows.
        if(webViewType != WebViewType.BRIRETEC) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setupToolbar(isShowToolbar)

        // Only a null or empty start URL is replaced, and only SHOP, NEWS, CREDITS, REWARDS and
        // GAMING have a translated fallback address.
        if(url.isNullOrEmpty()) {
            url = localizationManager.translate(
                when(webViewType) {
                    WebViewType.SHOP -> "mb.deeplink.webview.shop.url"
                    WebViewType.NEWS -> "mb.deeplink.webview.news.url"
                    WebViewType.CREDITS -> "mb.deeplink.webview.credits.url"
                    WebViewType.REWARDS -> "mb.deeplink.webview.rewards.url"
                    WebViewType.GAMING -> "mb.deeplink.webview.games.url"
                    else -> ""
                }
            )
        }

        val fragment = WebFragment.newInstance(
            url = url,
            webViewType = webViewType,
            params = try {
                // From Android 13 the typed getSerializableExtra overload is used; on either path
                // a value that is not a HashMap becomes null through as?, and any exception while
                // reading also yields null params.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent.getSerializableExtra("EXTRA_REQUEST_PARAMS", Serializable::class.java) as? HashMap<String, String>
                } else {
                    intent.getSerializableExtra("EXTRA_REQUEST_PARAMS") as? HashMap<String, String>
                }
            } catch (e: Exception) {
                null
            },
            method = intent.getStringExtra("EXTRA_REQUEST_METHOD"),
            webViewSource = navigationSource,
            backHandler = backHandler,
            resultRedirects = intent.getStringArrayListExtra("EXTRA_RESULT_REDIRECTS").orEmpty()
        )

        addFragment(fragment, savedInstanceState)
    }

    /**
     * Shows the action bar with a title and close button, or only hides it; CREDITS and BRIRETEC
     * take translated headers, while every other type shows the INTENT_TITLE extra, which may be
     * null.
     */
    fun setupToolbar(isShowToolbar: Boolean) {
        if(isShowToolbar) {
            supportActionBar?.show()

            setToolbarTitle(
                when(webViewType) {
                    WebViewType.CREDITS -> localizationManager.translate("showcase.credits.webview.header")
                    WebViewType.BRIRETEC -> localizationManager.translate("showcase.briretec.webview.header")
                    else -> intent.getStringExtra("INTENT_TITLE")
                }
            )

            showToolbarCloseButton()
        } else {
            supportActionBar?.hide()
        }
    }

    companion object IntentFactory {
        const val DEFAULT_RESULT_CODE = 0

        /**
         * Request params and method are always written as null, so a screen opened through this
         * intent sends no params and a null method to the fragment; left at their defaults, the
         * other arguments give type OTHER, source OTHER, a visible toolbar and no redirects.
         */
        fun createIntent(
            context: Context,
            title: String?,
            link: String?,
            webViewType: WebViewType = WebViewType.OTHER,
            webViewSource: NavigationSource = NavigationSource.OTHER,
            isShowToolbar: Boolean = true,
            resultRedirects: ArrayList<String> = arrayListOf()
        ) =
            Intent(context, WebActivity::class.java).apply {
                putExtra("INTENT_TITLE", title)
                putExtra("INTENT_START_URL", link)
                putExtra("EXTRA_REQUEST_PARAMS", null as Serializable?)
                putExtra("EXTRA_REQUEST_METHOD", null as String?)
                putParcelableExtra("WEB_VIEW_TYPE", webViewType)
                putExtra("WEB_VIEW_SOURCE", webViewSource)
                putExtra("EXTRA_IS_SHOW_TOOLBAR", isShowToolbar)
                putStringArrayListExtra("EXTRA_RESULT_REDIRECTS", resultRedirects)
            }
    }
}
