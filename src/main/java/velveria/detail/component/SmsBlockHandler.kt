package velveria.detail.component

import android.widget.TextView
import androidx.core.text.HtmlCompat
import html.formatHtmlAsSpanned

/**
 * Used as the update callback of an AndroidView. It renders the HTML description into the TextView
 * on every update.
 */
class SmsBlockHandler(
    private val description: String,
    private val onDescriptionClick: (String) -> Unit,
) : (TextView) -> Unit {

    override fun invoke(textView: TextView) {
        // The !! throws if formatting returns null, so the description has to produce a Spanned.
        val spanned = formatHtmlAsSpanned(HtmlCompat.FROM_HTML_MODE_COMPACT, description)!!
        // Routes link clicks inside the description to onDescriptionClick.
        io.sentry.config.b_2.c(spanned) { link -> onDescriptionClick.invoke(link) }
        textView.text = spanned
    }
}
