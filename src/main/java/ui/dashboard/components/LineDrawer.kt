/*
 * Draws one line as a reusable draw lambda, reading color and start offset from State at draw
 * time.
 */
package ui.dashboard.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class LineDrawer(
    val strokeWidth: Float,
    val colorState : State<Color>,
    val offsetState : State<Dp>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Both points use strokeWidth, taken as dp, for y; with a 40 dp offset and strokeWidth 2,
        // the line runs from x 40 dp to x 2 dp.
        drawScope.drawLine(colorState.value, Offset(drawScope.run { offsetState.value.toPx() }, drawScope.run { strokeWidth.dp.toPx() }), Offset(drawScope.run { strokeWidth.dp.toPx() }, drawScope.run { strokeWidth.dp.toPx() }))
    }
}
