/*
 * Draws a tinted heart image inline in text with an attempts count centred over it. Text layout
 * calls getSize to reserve width and metrics, then draw to paint; both use getTintedDrawable,
 * which tints the span's drawable and weakly caches it for reuse.
 */
package my.beeline.hub.game.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.text.style.ImageSpan

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import java.lang.ref.WeakReference

import my.beeline.hub.game.R
import my.beeline.hub.utils.spToPx

class HeartSpan(
    val context: Context,
    drawableRes: Int,
    val numberOfAttempts: String
) : ImageSpan(context, drawableRes) {

    /**
     * Separate paint keeps the count at 18sp in its own colour regardless of the paint the layout
     * passes in.
     */
    val textPaint: TextPaint = TextPaint().apply {
        textSize = 18.spToPx(context).toFloat()
        color = ContextCompat.getColor(context, R.color.maroon_oak)
    }

    /**
     * Weak, so the tinted drawable can be collected; getTintedDrawable then fetches and tints the
     * drawable again.
     */
    private var cachedDrawable: WeakReference<Drawable>? = null

    fun getTintedDrawable(): Drawable? {

        return cachedDrawable?.get() ?: drawable.also {
            DrawableCompat.setTint(
                it,
                ContextCompat.getColor(context, R.color.chestnut_rose)
            )
            cachedDrawable = WeakReference(it)
        }
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val tintedDrawable = getTintedDrawable()
        canvas.save()
        // Example: bottom 60, bounds.bottom 40, intrinsicHeight 50, descent 10, ascent -30 gives
        // 20 + (50 - 10 - 30) / 2 = 25.
        val transY = bottom - (tintedDrawable?.bounds?.bottom ?: 0) +
                ((tintedDrawable?.intrinsicHeight ?: 0) - paint.fontMetricsInt.descent + paint.fontMetricsInt.ascent) / 2
        canvas.translate(x, transY.toFloat())
        tintedDrawable?.draw(canvas)
        canvas.restore()

        val rect = Rect()
        textPaint.getTextBounds(numberOfAttempts, 0, numberOfAttempts.length, rect)
        // With intrinsicWidth 48 and a text width of 20, the count starts at x + 14, on the
        // baseline y.
        canvas.drawText(
            numberOfAttempts,
            x + (tintedDrawable?.intrinsicWidth
                ?: 0) / 2 - rect.width() / 2,
            y.toFloat(),
            textPaint
        )
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val tintedDrawable = getTintedDrawable()!!
        val rect = tintedDrawable.bounds
        // Copies the paint's own metrics, so the line height follows the font rather than the
        // image.
        if (fm != null) {
            val fontMetricsInt = paint.fontMetricsInt
            fm.ascent = fontMetricsInt.ascent
            fm.descent = fontMetricsInt.descent
            fm.top = fontMetricsInt.top
            fm.bottom = fontMetricsInt.bottom
        }
        // The reserved width is the drawable bounds' right edge; the count text is not measured
        // here.
        return rect.right
    }
}
