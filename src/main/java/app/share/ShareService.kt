package app.share

import my.beeline.hub.data.WebViewType

/**
 * Shares what a web page hands over (JSON with text, image or video, or plain text) from the
 * given kind of web view; [FileStore] is the app's implementation.
 */
interface ShareService {
    suspend fun shareContent(content: String, webViewType: WebViewType)
}
