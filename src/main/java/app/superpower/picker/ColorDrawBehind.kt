package app.superpower.picker

import Eb.c_2
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draw callback that passes the Long color to c_2.c on every invocation.
 */
class ColorDrawBehind(val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        c_2.c(scope, color, 0.0f, 0L, null, 126)
    }
}
