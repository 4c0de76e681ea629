/*
 * Serves as an AndroidView update function that parses the stored HTML description into the
 * TextView and forwards link clicks to the callback.
 */
package velveria.detail.component

import android.widget.TextView
import androidx.core.text.HtmlCompat
import my.beeline.hub.feature.subscription.getClickable

class SmsBlockHandler(
    private val description: String,
    private val onDescriptionClick: (String) -> Unit,
) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        // Parsing repeats on every update call. COMPACT mode splits block elements with single
        // line breaks.
        val spanned = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Routes link clicks inside the description to onDescriptionClick.
        textView.text = spanned.getClickable { link -> onDescriptionClick.invoke(link) }
    }
}
