package app.phone

import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * URL span that passes the clicked URL to a callback.
 *
 * @param callback Callback receiving the URL string when the span is clicked
 */
class UrlClickSpan(
    private val urlSpan: URLSpan,
    private val callback: (String) -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The url passes through Uri.parse before the callback receives it.
        val url = Uri.parse(urlSpan.url).toString()
        callback.invoke(url)
    }
}
