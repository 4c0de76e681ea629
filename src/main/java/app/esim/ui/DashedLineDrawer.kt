/*
 * Implements Function1<DrawScope, Unit> so an instance can be passed directly as a Canvas onDraw
 * lambda. Each call reads the current canvas size and strokes one dashed line down the horizontal
 * center from top to bottom in the given color.
 */
package app.esim.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class DashedLineDrawer(private val dashColor: Color) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val width = size.width
            val height = size.height

            // Вертикальная линия по центру области
            val start = Offset(width / 2f, 0f)
            val end = Offset(width / 2f, height)

            // Dash intervals are in pixels, not dp: 10 px drawn, then a 10 px gap, starting at
            // phase 0, so a 100 px tall area shows five dashes.
            drawLine(
                start = start,
                end = end,
                color = dashColor,
                strokeWidth = 2.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    intervals = floatArrayOf(
                        10f,
                        10f
                    ),
                    phase = 0f,
                ),
            )
        }
    }
}
