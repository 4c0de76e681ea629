/*
 * Takes base64 text from page JavaScript, strips any data-URL header, decodes it and posts the
 * bytes to the host. A decoding failure is logged and the data is dropped.
 */
package app.webbridge2

import android.util.Base64
import android.webkit.JavascriptInterface
import logging.AppLogger
import java.util.regex.Pattern

class Base64BlobBridge(private val host: HandlerEntry) {
    @JavascriptInterface
    fun processBase64Data(base64Data: String) {
        try {
            // Removes a leading data:...;base64, header if one is present. Plain base64 passes
            // through unchanged.
            val dataPattern = Pattern.compile("^data:.*;base64,")
            val pureBase64 = dataPattern.matcher(base64Data).replaceFirst("")
            val decodedBytes = Base64.decode(pureBase64, Base64.DEFAULT)
            // JavaScript interface calls arrive on a WebView background thread, so the callback is
            // posted through host.host instead of being called directly.
            host.host.post {
                host.onDecoded(decodedBytes)
            }
        } catch (e: Exception) {
            AppLogger.error(e, "Failed to decode base64 blob data")
        }
    }
}
