package app.formatting

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Turns server text that carries HTML markup into styled text; the flags are HtmlCompat's
 * FROM_HTML_* flags (0 is the legacy mode, 63 the compact mode).
 */
object TextFormatter {
    @JvmStatic
    fun format(flags: Int, source: String): Spanned = HtmlCompat.fromHtml(source, flags)
}
