/*
 * Shows an HTML string from a list item in an embedded WebView and reloads that view whenever the
 * item's linked observable publishes a new bundle. bind loads the item's content and subscribes
 * this holder to the item's observable, dropping any earlier subscription, so update only reacts
 * to the row currently shown. The WebView client catches every link tap: deep-link URLs go to the
 * router and all others open outside the app.
 */
package my.beeline.hub.ui.main.offers.priceplan.constructor.viewholders

import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import my.beeline.hub.databinding.ItemWebViewPricePlanBinding
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.navigation.Router
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.main.offers.priceplan.constructor.BundleObservable
import my.beeline.hub.utils.DeviceUtils
import org.koin.core.component.inject
import java.util.Observable
import java.util.Observer

class WebViewDisplayViewHolder(
    containerView: View
) : DisplayViewHolder(containerView), Observer {

    private val router: Router by inject()

    private val binding: ItemWebViewPricePlanBinding

    private var boundObservable: java.util.Observable? = null

    override fun bind(item: Any, position: Int) {
        if (item is WebViewModel) {
            // Leave the previous item's observable first, so a recycled holder stops reacting to a
            // row it no longer shows.
            boundObservable?.deleteObserver(this)
            boundObservable = item.observable
            item.observable?.let {
                // Removing before adding keeps exactly one registration when the same item is
                // bound again.
                it.deleteObserver(this)
                it.addObserver(this)
            }
            binding.contentWebView.loadData(
                item.content,
                item.mimeType,
                item.encoding
            )
        } else {
            // Any other item type hides the row.
            hideView()
        }
    }

    init {
        binding = ItemWebViewPricePlanBinding.bind(containerView)

        binding.contentWebView.apply {
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
            }
            webChromeClient = WebChromeClient()
            webViewClient = object: WebViewClient() {
                // Deep links are routed inside the app; any other link goes to an external viewer.
                fun overrideUrlLoading(url: String?): Boolean {
                    // A null or blank URL is consumed, so the WebView stays on its current page.
                    if (url.isNullOrBlank()) { return true }
                    if (url.startsWith("https://links.example/", true)) {
                        router.replace(DeepLinkScreen(url))
                    } else {
                        DeviceUtils.openUrl(containerView.context, url)
                    }
                    // Every branch returns true, so the WebView itself never navigates away from
                    // the loaded content.
                    return true
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request yields a null URL, which is dropped.
                    return overrideUrlLoading(request?.url?.toString())
                }

            }
        }
    }

    data class WebViewModel(
        val content: String,

        val mimeType: String = "text/html",
        val encoding: String = "utf-8"
    ) : DisplayItem() {
        /**
         * Declared in the class body, so it takes no part in the data class's equals, hashCode or
         * copy.
         */
        var observable: java.util.Observable? = null
    }

    companion object {
    }

    override fun update(o: java.util.Observable?, arg: Any?) {
        (o as? BundleObservable)?.bundle?.let {
            // The HTML is sent base64-encoded, so characters such as '#' or '%' in it need no
            // escaping. The MIME type here is always text/html, whatever mimeType the item gave.
            val string: String = Base64.encodeToString(it.toByteArray(), Base64.NO_PADDING)
            binding.contentWebView.loadData(string, "text/html", "base64")
        }
    }

}
