/*
 * Provides a leading margin span that reserves no width. When it is drawn for the layout's last
 * line and that line is ellipsized, it shifts the canvas horizontally by the sum of the two
 * EllipsisPadding values.
 */
package text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/** Draws leading margin ([LeadingMarginSpan]) to a line which is ellipsized.
 * Shifts the ellipsized last line of text by its ellipsis offsets. */
class EllipsisLeadingMarginSpan : LeadingMarginSpan {

    override fun drawLeadingMargin(c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?) {

        // Nothing happens when layout or paint is null. c!! throws only when a shift is needed and
        // the canvas is null.
        layout?.also { _layout ->
            p?.also { paint ->

                val lineNumber = _layout.getLineForOffset(start)
                val isLastLine = lineNumber == (_layout.lineCount - 1)

                if (isLastLine && _layout.getEllipsisCount(lineNumber) > 0) {

                    val left = EllipsisPadding.left(_layout, lineNumber, paint)

                    val right = left + EllipsisPadding.right(_layout, lineNumber, paint)

                    if (right != 0f) {
                        // The translation is not undone here, so anything drawn afterwards on this
                        // canvas is shifted as well.
                        c!!.translate(right, 0f)
                    }
                }
            }
        }
    }

    override fun getLeadingMargin(first: Boolean) = 0
}
