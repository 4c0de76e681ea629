/*
 * Clickable link span that passes its wrapped URLSpan's url, reparsed as a Uri, to a callback
 * instead of opening it.
 */
package chat.messages

import android.net.Uri
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

class UrlClickSpan(private val span: URLSpan, private val onLinkClick: (String) -> Unit) :
    ClickableSpan() {
    override fun onClick(view: View) {
        val url = Uri.parse(span.url).toString()
        onLinkClick(url)
    }
}
