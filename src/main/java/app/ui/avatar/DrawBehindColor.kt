/*
 * A drawBehind callback that fills the entire drawing area with one fixed color.
 */
package app.ui.avatar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DrawBehindColor(private val color: Color) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color)
    }
}
