package my.beeline.hub.feature.messenger.ui.root.component

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws a tab title's badge: a small dot in color just past the title's top end, and nothing
 * without a badge.
 */
internal class ActionClickWrapper(
    private val hasBadge: Boolean,
    private val color: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (!hasBadge) return
        with(scope) {
            val radius = 3.dp.toPx()
            drawCircle(color = color, radius = radius, center = Offset(size.width + radius * 2, radius))
        }
    }
}
