/*
 * Paints a solid color with rounded corners. draw clips the canvas to a rounded rectangle over the
 * current bounds, using radius for both corner axes, then lets ColorDrawable fill it.
 */
package my.beeline.hub.libraries.drawable

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable

class RoundedCornersDrawable(
    color: Int,
    val radius: Int
) : ColorDrawable(color) {

    override fun draw(canvas: Canvas) {
        val path = Path()
        val bounds = bounds
        val rect = RectF(bounds)
        path.addRoundRect(
            rect, radius.toFloat(), radius.toFloat(),
            Path.Direction.CCW
        )
        canvas.clipPath(path)
        super.draw(canvas)
    }

}
