/*
 * Wraps a URLSpan so that a tap passes the span's URL, run through Uri parsing, to the onUrlClick
 * callback.
 */
package my.beeline.hub.feature.velveria

import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickableSpan(private val span: URLSpan, private val onUrlClick: (String) -> Unit) : ClickableSpan() {
    override fun onClick(view: View) {
        val uri = Uri.parse(span.url).toString()
        onUrlClick(uri)
    }
}
