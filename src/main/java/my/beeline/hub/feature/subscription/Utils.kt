/*
 * Turns the URL spans of a text into click spans that pass the link to a callback supplied by the
 * caller, working on a copy so the source text is untouched.
 */
package my.beeline.hub.feature.subscription

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

@Suppress("NestedBlockDepth")
fun CharSequence.getClickable(onClick: (String) -> Unit): CharSequence {
    val spannableText = SpannableStringBuilder(this)
    spannableText.getSpans(0, this.length, URLSpan::class.java).let {
        for (el in it) {
            spannableText.makeLinkClickable(el, onClick)
        }
    }
    return spannableText.trim()
}

fun SpannableStringBuilder.makeLinkClickable(
    span: URLSpan,
    onClick: (String) -> Unit,
) {
    val start = getSpanStart(span)
    val end = getSpanEnd(span)
    val flags = getSpanFlags(span)
    val clickable = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick(Uri.parse(span.url).toString())
        }
    }
    // Reusing the URL span's range and flags keeps the new span on the same text; removing the URL
    // span afterwards leaves only the callback to react.
    setSpan(clickable, start, end, flags)
    removeSpan(span)
}
