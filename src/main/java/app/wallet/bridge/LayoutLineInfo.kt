/*
 * Answers line-geometry and color queries about an Android text Layout that is held as an untyped
 * object. Most methods forward a single call to the Layout and cast it each time. The color query
 * instead scans the text's foreground color spans.
 */
package app.wallet.bridge

import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import dependency.ModuleDependency
import provider.Supplier2
import provision.ProvisionModule

class LayoutLineInfo(val layout: Any) :
    Supplier2<Any?>, io.sentry.android.replay.util.c_2 {

    constructor(module: ProvisionModule, dependency: ModuleDependency) : this(module)

    override fun a(line: Int): Int {
        return (layout as Layout).getLineTop(line)
    }

    /**
     * Only offset is used; the line index is ignored.
     */
    override fun b(line: Int, offset: Int): kotlin.Float {
        return (layout as Layout).getPrimaryHorizontal(offset)
    }

    override fun c(line: Int): Int {
        return (layout as Layout).getLineStart(line)
    }

    override fun d(): Int {
        return (layout as Layout).lineCount
    }

    /**
     * Returns the color of the longest foreground span, or null when the text isn't Spanned or has
     * no span with valid bounds; on equal lengths the span listed first wins. With spans of length
     * 3 and 7, the color of the 7-character span is returned.
     */
    override fun e(): kotlin.Int? {
        val textLayout = layout as Layout
        if (textLayout.text !is Spanned) {
            return null
        }

        val spannable = textLayout.text as Spanned
        var maxLength = Int.MIN_VALUE
        var dominantColor: Int? = null

        val spans = spannable.getSpans(0, textLayout.text.length, ForegroundColorSpan::class.java)
        for (span in spans) {
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            if (spanStart != -1 && spanEnd != -1) {
                val length = spanEnd - spanStart
                if (length > maxLength) {
                    maxLength = length
                    dominantColor = span.foregroundColor
                }
            }
        }

        // OR-ing with 0xFF000000 turns a color such as 0x00123456 into 0xFF123456.
        return dominantColor?.or(-0x1000000) // Ensure alpha for full opacity
    }

    override fun f(line: Int): Int {
        return (layout as Layout).getLineVisibleEnd(line)
    }

    override fun g(line: Int): Int {
        return (layout as Layout).getEllipsisCount(line)
    }

    override fun get(): Any {
        return kotlin.jvm.internal.k_2(10)
    }

    override fun h(line: Int): Int {
        return (layout as Layout).getLineBottom(line)
    }
}
