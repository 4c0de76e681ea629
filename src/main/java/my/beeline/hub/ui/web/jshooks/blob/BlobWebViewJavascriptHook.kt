/*
 * Delivers decoded file bytes to the onDownload callback.
 */
package my.beeline.hub.ui.web.jshooks.blob

import android.webkit.WebView
import org.koin.core.component.KoinComponent

internal class BlobWebViewJavascriptHook(
    private val webView: WebView,
    private val onDownload: (ByteArray) -> Unit,
) : KoinComponent {

    companion object {
        const val blobJavascriptInterfaceName = "MyBeelineBlob"
    }

    fun download(bytes: ByteArray) {
        // Posting moves the callback off the background bridge thread that calls
        // JavascriptInterface methods and onto the UI thread.
        webView.post { onDownload(bytes) }
    }
}
