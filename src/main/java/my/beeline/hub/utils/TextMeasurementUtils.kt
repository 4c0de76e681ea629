package my.beeline.hub.utils

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.widget.TextView

/**
 * Splits a text into the lines a TextView would show, measured with the view's paint, width and
 * line spacing.
 */
object TextMeasurementUtils {

    class TextMeasurementParams private constructor(
        val textPaint: TextPaint,
        val width: Int,
        val lineSpacingExtra: Float,
        val lineSpacingMultiplier: Float,
        val includeFontPadding: Boolean,
    ) {
        class Builder private constructor(private val view: TextView) {

            /** Width available to text: the view's width less its horizontal padding. */
            fun build() = TextMeasurementParams(
                textPaint = view.paint,
                width = (view.width - view.compoundPaddingLeft - view.compoundPaddingRight).coerceAtLeast(0),
                lineSpacingExtra = view.lineSpacingExtra,
                lineSpacingMultiplier = view.lineSpacingMultiplier,
                includeFontPadding = view.includeFontPadding,
            )

            companion object {
                fun from(view: TextView) = Builder(view)
            }
        }
    }

    /** A null or empty text has no lines. */
    fun getTextLines(text: CharSequence?, params: TextMeasurementParams): List<CharSequence> {
        if (text.isNullOrEmpty()) return emptyList()
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, params.textPaint, params.width)
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier)
            .setIncludePad(params.includeFontPadding)
            .build()
        return (0 until layout.lineCount).map { line ->
            text.subSequence(layout.getLineStart(line), layout.getLineEnd(line))
        }
    }
}
