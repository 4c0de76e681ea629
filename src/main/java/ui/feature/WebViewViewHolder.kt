/*
 * Hosts a WebView row whose page can be swapped while it is shown. init enables JavaScript, window
 * opening, DOM storage and UTF-8 text, and intercepts every navigation. Deeplink-prefixed URLs go
 * to the router as RootDeeplinkScreen, and others open through DeviceUtils, so the WebView never
 * leaves its page. bind loads the model's content and subscribes this holder to the model's
 * contentSource. update reloads the page from an ObservableText's text sent as base64.
 */
package ui.feature

import android.util.Base64
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding2.ViewOnlyBinding
import app.display.DisplayItem
import app.display.DisplayViewHolder
import my.beeline.hub.feature.root.impl.RootDeeplinkScreen
import my.beeline.hub.utils.DeviceUtils
import navigation4.Router
import org.koin.core.component.inject
import app.priceplan.constructor.ObservableText
import java.util.Observable
import java.util.Observer

class WebViewViewHolder(containerView: View) : DisplayViewHolder(containerView),
    Observer {

    /**
     * Koin's inject resolves the router lazily, on the first deeplink.
     */
    val router: Router by inject()

    val binding = ViewOnlyBinding.bind(containerView)

    /**
     * Remembers the subscribed source so a rebind can unsubscribe from it.
     */
    private var boundSource: Observable? = null

    init {
        (containerView as WebView).apply {
            with(settings) {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                defaultTextEncodingName = "utf-8"
            }
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request gives an empty string, which is blank, so it is dropped.
                    val url = request?.url?.toString().orEmpty()

                    if (url.isBlank()) {
                        // Returning true cancels the load, so blank URLs go nowhere.
                        return true
                    }

                    // The prefix check ignores case, so an upper-case scheme still counts as a
                    // deeplink.
                    if (url.startsWith("https://links.example/", ignoreCase = true)) {
                        router.navigate(RootDeeplinkScreen(url, null))
                    } else {
                        DeviceUtils.openUrl(containerView.context, url)
                    }

                    return true
                }
            }
        }
    }

    override fun bind(position: Int, item: Any) {
        if (item is WebViewModel) {
            // Leaving the previous source stops updates from an item no longer shown from
            // reloading this view. A null contentSource leaves the holder unsubscribed.
            boundSource?.deleteObserver(this)
            boundSource = item.contentSource
            item.contentSource?.let { source ->
                source.deleteObserver(this)
                source.addObserver(this)
            }
            (binding.root as WebView).loadData(item.content, item.mimeType, item.encoding)
        } else {
            hideUnsupported()
        }
    }

    /**
     * Equality and hash cover only content, mimeType and encoding, not contentSource. All three
     * have fixed initial values, so any two instances compare equal.
     */
    class WebViewModel : DisplayItem() {
        var contentSource: Observable? = null

        val content = ""
        val mimeType = "text/html"
        val encoding = "utf-8"

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is WebViewModel) {
                return false
            }
            return content == other.content &&
                mimeType == other.mimeType &&
                encoding == other.encoding
        }

        override fun hashCode(): Int {
            return (content.hashCode() * 31 + mimeType.hashCode()) * 31 + encoding.hashCode()
        }

        override fun toString(): String {
            return "WebViewModel(content=$content, mimeType=$mimeType, encoding=$encoding)"
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        // Null text is ignored. For "hi", the UTF-8 bytes encode to "aGk", with NO_PADDING
        // dropping the "=", and loadData decodes it as base64.
        if (o is ObservableText) {
            o.text?.let { text ->
                val base64Html =
                    Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_PADDING)

                (binding.root as WebView).loadData(
                    base64Html,
                    "text/html",
                    "base64"
                )
            }
        }
    }

}
