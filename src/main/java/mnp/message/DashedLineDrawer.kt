/*
 * Draws a vertical dashed line at x = 0 that spans the scope's full height and is 3 px wide, as a
 * callable usable wherever a DrawScope lambda is expected.
 */
package mnp.message

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedLineDrawer(private val color: Color) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // 20 px dashes alternate with 20 px gaps.
        val intervals = floatArrayOf(20f, 20f)
        val pathEffect = PathEffect.dashPathEffect(intervals, phase = 0f)
        val start = Offset(0f, 0f)
        val end = Offset(0f, scope.size.height)

        with(scope) {
            drawLine(color, start, end, strokeWidth = 3f, pathEffect = pathEffect)
        }
    }
}
