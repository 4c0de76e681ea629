/*
 * Draws a rounded gradient rectangle that spans the full draw width, with its height taken from an
 * animated float state.
 */
package app.header.ui

import androidx.compose.runtime.FloatState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import drawing.drawRoundedGradient

private class GradientDrawBehind(private val animationState: FloatState, private val brush: Brush, private val gradientSize: Long) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        // The 24dp corner radius is converted to pixels with the draw scope's density, so the
        // rounding keeps the same physical size on every screen.
        val radius = with(p1) { 24.dp.toPx() }
        // Full width, height driven by the animated state
        val h = Size(p1.size.width, animationState.floatValue)
        p1.drawRoundedGradient(CornerRadius(radius, radius), h, brush, gradientSize)
    }
}
