/*
 * Draws a static circular progress: drawCircularIndicator with colorArgb and the stroke, then an
 * arc from 0 degrees sweeping sweepFraction times 360 in the brush style.
 */
package app.designsystem.progressindicator

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import theme2.BrushStyle
import theme2.FillModifiers

class ArcTrackDrawer(
    val colorArgb: Color,
    val stroke: Stroke,
    unused: Float,
    val brush: BrushStyle,
    val sweepFraction: Float

) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {

    drawCircularIndicator(scope, colorArgb, stroke)

    // A half-stroke inset keeps the stroke inside the drawing area; a sweepFraction of 0.5 sweeps
    // 180 degrees.
    scope.drawArc(
      brush = FillModifiers.toBrush(brush),
      startAngle = 0f,
      sweepAngle = sweepFraction * 360f,
      useCenter = false,
      topLeft = Offset(stroke.width / 2, stroke.width / 2),
      size = calculateOffset(scope, stroke.width),
      style = stroke
    )
  }
}
