/*
 * Draws text by hand instead of through the normal TextView path: onDraw never calls super.onDraw
 * and walks the layout's lines itself. Each line is either drawn whole at x = 0 or drawn one
 * character at a time with an equal extra gap after each character, so that it spans the view's
 * measured width. The baseline starts at the text size and steps down by a fixed amount per line,
 * taken from the font metrics and the layout's spacing.
 */
package my.beeline.hub.ui.common.views.justifyTextView

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

class JustifyTextView(context: Context, attributeSet: AttributeSet) :
    AppCompatTextView(context, attributeSet) {
    private var baseline: Float = 0f
    private var viewWidth = 0

    // Stretches every line except the last one and lines ending with a newline to the view width
    override fun onDraw(canvas: Canvas) {
        val paint = paint
        paint.color = currentTextColor
        paint.drawableState = drawableState
        viewWidth = measuredWidth
        val text = text.toString()
        baseline = 0f
        // The first baseline is the text size cut to a whole number, so 14.7px gives 14f.
        baseline = (0f + textSize.toInt()).toFloat()
        val layout = layout
        if (layout != null) {
            val fontMetrics = paint.fontMetrics
            // Line step is spacingMultiplier × ceil(descent − ascent) + spacingAdd, truncated. For
            // example, ascent −11.2 and descent 3.1 give ceil(14.3) = 15; with multiplier 1.2 and
            // add 0 that is 18.
            val pathEffect = (layout.spacingMultiplier
                .toFloat() * ceil(fontMetrics.descent.toDouble() - fontMetrics.ascent).toInt()
                .toFloat() + layout.spacingAdd).toInt()
            val count = layout.lineCount
            for (i in 0 until count) {
                val lineStart = layout.getLineStart(i)
                val lineEnd = layout.getLineEnd(i)
                val lineWidth = Layout.getDesiredWidth(text, lineStart, lineEnd, paint)
                var line = text.substring(lineStart, lineEnd)
                // Empty lines, lines ending in a newline and the layout's last line are drawn
                // unstretched.
                if (line.isEmpty() || line[line.length - 1] == '\n' || i >= layout.lineCount - 1) {
                    canvas.drawText(line, 0f, baseline, paint)
                } else {
                    var start = 0
                    var wideSpaceWidth = 0.0f
                    // Two leading ASCII spaces are drawn as an unstretched indent and cut from the
                    // line, and the x position starts after them.
                    if (line.length > 3 && line[0] == ' ' && line[1] == ' ') {
                        canvas.drawText("  ", 0 + 0.0f, baseline, paint)
                        wideSpaceWidth = Layout.getDesiredWidth("  ", paint) + 0.0f
                        line = line.substring(2)
                    }
                    // Two leading ideographic spaces are drawn as an unstretched indent
                    if (line.length > 2 && line[0] == 12288.toChar() && line[1] == 12288.toChar()) {
                        val spaceNumber = line.substring(start, 2)
                        val space = Layout.getDesiredWidth(spaceNumber, paint)
                        canvas.drawText(spaceNumber, wideSpaceWidth, baseline, paint)
                        wideSpaceWidth += space
                        start = 2
                    }
                    // Extra gap per character is (viewWidth − lineWidth) / (line.length − 1).
                    // lineWidth was measured on the line before any leading spaces were cut. For
                    // example, width 300, measured 280 and 11 characters give 20 / 10 = 2px.
                    val width = (viewWidth.toFloat() - lineWidth) / (line.length - 1)
                    for (j in start until line.length) {
                        val aString = line[j].toString()
                        val drawableDesiredSizeWidth =
                            Layout.getDesiredWidth(aString, paint)
                        canvas.drawText(aString, wideSpaceWidth, baseline, paint)
                        wideSpaceWidth += drawableDesiredSizeWidth + width
                    }
                }
                // Every line, stretched or not, moves the baseline by the same step.
                baseline += pathEffect.toFloat()
            }
        }
    }
}
