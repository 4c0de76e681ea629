/*
 * A callable draw block that paints a soft shadow: a rounded rectangle in the given ARGB color,
 * blurred by a 32px NORMAL mask filter, with a new Paint built on each call.
 */
package app.ui.shadow

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.dp

class ShadowDrawer(private val color: Int) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawIntoCanvas { canvas ->
            val shadowPaint = Paint()
            shadowPaint.asFrameworkPaint().apply {
                this.color = this@ShadowDrawer.color
                maskFilter = BlurMaskFilter(32f, BlurMaskFilter.Blur.NORMAL)
            }
            // Inset 5px from the top and 20px from the right and bottom, so a 200x100 area gives a
            // rectangle from 0,5 to 180,80; the corners are 24dp converted to pixels.
            canvas.drawRoundRect(
                left = 0f,
                top = 5f,
                right = drawScope.size.width - 20f,
                bottom = drawScope.size.height - 20f,
                radiusX = with(drawScope) { 24.dp.toPx() },
                radiusY = with(drawScope) { 24.dp.toPx() },
                paint = shadowPaint
            )
        }
    }
}
