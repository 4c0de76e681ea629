package my.beeline.hub.feature.partners.impl.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

/**
 * Web view client of the payment page of order [orderId]: a link the page opens outside the web
 * (the app's return link) ends the payment and is handed to [onResult]; web links load as usual.
 */
class PayByBalanceCallback(@JvmField val orderId: String, private val onResult: (Uri) -> Any?) : AccompanistWebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        onResult(uri)
        return true
    }
}
