package app.superpower.picker

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw callback that fills a circle with the Long color on every invocation.
 */
class ColorDrawBehind(val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(Color(color.toULong()))
    }
}
