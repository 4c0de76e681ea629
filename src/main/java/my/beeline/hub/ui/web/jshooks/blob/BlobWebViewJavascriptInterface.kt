/*
 * Turns a Base64 data URL sent from page JavaScript into bytes and passes them to the hook.
 */
package my.beeline.hub.ui.web.jshooks.blob

import android.util.Base64
import android.webkit.JavascriptInterface

internal class BlobWebViewJavascriptInterface(
    val hook: BlobWebViewJavascriptHook
) {
    @JavascriptInterface
    fun processBase64Data(base64Data: String) {
        // Only the first occurrence of this exact prefix is stripped, and input without it is
        // decoded as is.
        val base64CutPrefix = base64Data.replaceFirst("data:application/force-download;base64,", "")
        hook.download(Base64.decode(base64CutPrefix, Base64.DEFAULT))
    }
}
