package tariff.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws the content and then a 1dp horizontal line across its full width,
 * just below its vertical center.
 */
internal class StrikethroughLine(private val color: Color) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn first so the line paints over the glyphs.
        scope.drawContent()
        val lineWidth = with(scope) { 1.dp.toPx() }
        // Offsets the line one stroke width below the exact center. At 2x density the stroke is
        // 2px, so a 40px-tall text gets its line at y = 22.
        val startY = (scope.size.height / 2) + lineWidth
        scope.drawLine(
            color = color,
            start = Offset(x = 0f, y = startY),
            end = Offset(x = scope.size.width, y = startY),
            strokeWidth = lineWidth,
            cap = StrokeCap.Round
        )
    }
}
