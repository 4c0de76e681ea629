package designsystem.graphics

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Fills a rounded rectangle of the given size, built into the reused path, with the colour.
 */
fun DrawScope.drawRoundRectPath(cornerRadius: CornerRadius, size: Size, path: Path, color: Color) {
    path.reset()
    path.addRoundRect(RoundRect(size.toRect(), cornerRadius))
    drawPath(path, color)
}
