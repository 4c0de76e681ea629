/*
 * Inline span that draws a tinted icon with a short white text centered over it. The icon is
 * fetched and tinted lazily and held weakly. draw places the icon using the line's text height,
 * and getSize keeps the line's own font metrics and reports the icon's width.
 */
package richtext

import my.beeline.hub.R
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ImageSpan
import java.lang.ref.WeakReference
import androidx.core.content.ContextCompat

internal class TintedImageSpan(
    private val context: Context,
    private val text: String
) : ImageSpan(context, R.drawable.ic_exchange_triangle) {

    private val paint: TextPaint = run {
        // Converts 18sp to pixels and truncates; a scaledDensity of 2.0 gives 36px.
        val spDim = (18 * context.resources.displayMetrics.scaledDensity).toInt()
        val textColor = ContextCompat.getColor(context, R.color.stableWhite)
        TextPaint().apply {
            textSize = spDim.toFloat()
            color = textColor
        }
    }

    /**
     * Held weakly, so once the drawable is collected it is fetched and tinted again on next use.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    private fun tintedDrawable() =
        cachedDrawable?.get() ?: drawable.apply {
            setTint(ContextCompat.getColor(context, R.color.primaryDark))
        }.also {
            cachedDrawable = WeakReference(it)
        }

    override fun draw(
        canvas: Canvas,
        charSequence: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val tintedDrawable = tintedDrawable()
        canvas.save()
        val iconHeight = tintedDrawable.intrinsicHeight
        // Uses the line's paint, not this.paint, so the centering follows the surrounding text.
        val textHeight = paint.fontMetricsInt.run { descent - ascent }
        val iconBottom = tintedDrawable.bounds?.bottom ?: 0
        val textCenterOffset = (iconHeight - textHeight) / 2
        // For example, bottom 100, icon bounds bottom 48, icon height 48 and text height 40 give
        // 52 + 4 = 56.
        val transY = (bottom - iconBottom) + textCenterOffset
        canvas.translate(x, transY.toFloat())
        tintedDrawable.draw(canvas)
        canvas.restore()

        // After restore the canvas is no longer translated, so the text uses line coordinates x
        // and baseline y.
        val digitRect = Rect()

        this.paint.getTextBounds(text, 0, text.length, digitRect)

        // Integer halves center the text over the icon: an icon 48 wide and text 21 wide give x +
        // 24 - 10.
        canvas.drawText(
            text,
            x + tintedDrawable.intrinsicWidth / 2 - digitRect.width() / 2,
            y.toFloat(),
            this.paint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val drawable = tintedDrawable()
        // Copying the passed paint's metrics keeps the line height set by the text, not by the
        // icon.
        if (fm != null) {
            val fontMetrics = paint.fontMetricsInt
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.top = fontMetrics.top
            fm.bottom = fontMetrics.bottom
        }
        // The width is the right edge of the drawable's bounds.
        return drawable.bounds.right
    }
}
