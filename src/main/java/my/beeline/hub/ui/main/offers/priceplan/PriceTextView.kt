/*
 * Draws a 2 dp diagonal line across its text, in the text's current colour, on top of the normal
 * text rendering.
 */
package my.beeline.hub.ui.main.offers.priceplan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.phone.dpToPx

class PriceTextView : AppCompatTextView {
    private val paint = Paint()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    init {
        paint.strokeWidth = context.dpToPx(2).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        paint.apply {
            // The colour is copied on every draw, so the line follows changes to the text colour.
            color = getPaint().color
            // The line runs from 2 dp above the bottom-left corner to 4 dp in from the right and 4
            // dp down from the top. For example, a 100x40 px view at density 1 gets a line from
            // (0,38) to (96,4).
            canvas.drawLine(
                0f,
                height.toFloat() - context.dpToPx(2).toFloat(),
                width.toFloat() - context.dpToPx(4).toFloat(),
                context.dpToPx(4).toFloat(),
                this
            )
        }
    }
}
