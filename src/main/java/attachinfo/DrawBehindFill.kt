/*
 * A draw callback that fills the whole draw area with a rounded rectangle of the given color
 * through the given path, converting its 16dp corner radius to pixels on each call.
 */
package attachinfo

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import designsystem.graphics.drawRoundRectPath

internal class DrawBehindFill(
    val path: Path,
    val color: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val radius = 16.dp.toPx()
            drawRoundRectPath(CornerRadius(radius, radius), size, path, color)
        }
    }
}
