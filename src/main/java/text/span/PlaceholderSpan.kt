package text.span

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import androidx.compose.ui.text.internal.throwIllegalArgumentException
import androidx.compose.ui.text.internal.throwIllegalStateException

/**
 * The trick for not drawing anything and only reserving a space in a Layout.
 *
 * ReplacementSpan tells the Layout how much space it should reserve for a span.
 * But all `draw()` functions are still going to be called.
 * So spans should still care about `draw()`'s implementation. In our case,
 * we should explicitly not to draw.
 */
class PlaceholderSpan: ReplacementSpan() {

    private var width: Int = 0
    private var height: Int = 0
    lateinit var fontMetrics: FontMetricsInt
    private var laidOut: Boolean = false

    /**
     * Throws until getSize() has run at least once.
     */
    fun getHeight(): Int {
        if (!laidOut) {
            throwIllegalStateException("PlaceholderSpan is not laid out yet.")
        }
        return height
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        // We do not implement a `draw()` method and leave it empty in order to obey replacement Span's contract.
    }

    @SuppressLint("DocumentExceptions")
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: FontMetricsInt?): Int {
        // Set before the metrics are filled in, so the getHeight() calls below do not throw.
        laidOut = true

        paint.textSize

        fontMetrics = paint.fontMetricsInt
        // Ascent is negative above the baseline. Descent must lie below it, or the line height
        // would be zero or negative.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throwIllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        // Both are always 0, so the span reserves no horizontal space.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        fm?.apply {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading

            // Raises the ascent so at least getHeight() fits above the baseline. With a height of
            // 0 this only applies when the ascent is positive.
            if (ascent > -getHeight()) {
                ascent = -getHeight()
            }
            // Widens top and bottom so they still enclose the adjusted ascent and descent.
            top = minOf(fontMetrics.top, ascent)
            bottom = maxOf(fontMetrics.bottom, descent)
        }

        if (!laidOut) {
            throwIllegalStateException("PlaceholderSpan is not laid out yet.")
        }

        return width
    }
}
