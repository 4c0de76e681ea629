/*
 * Draws a circular progress arc. It first calls drawCircularIndicator with the startOffset color
 * and the stroke, then draws an arc on top in the brush style. The arc's sweep comes from
 * progress, and the canvas is rotated by the sum of the two animation values, which are read on
 * each draw.
 */
package app.designsystem.progressindicator

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.unit.Dp
import theme2.BrushStyle
import theme2.FillModifiers
import kotlin.math.max

class ArcSweepDrawer(
    val progress: State<Float>,
    val segmentIndex: Int,
    val gapWidth: Dp,
    val startOffset: Color,
    val stroke: Stroke,
    val startAnimation: State<Float>,
    val endAnimation: State<Float>,
    val color: BrushStyle

) : (DrawScope) -> Unit {

  override fun invoke(scope: DrawScope) {
    val _progress = progress.value
    // Progress 0.25 gives a 90 degree sweep; the max at the drawArc call keeps a 0.1 degree
    // minimum, so zero progress still shows a sliver.
    val col = _progress * 360f

    // Start angle offset that leaves room for the stroke cap
    val col1 = if (segmentIndex == 0) 0f else
      (with(scope) { gapWidth.toPx() } / (scope.size.width / 2f) * (180f / Math.PI.toFloat())) / 2.2f

    // The track goes first so the arc paints over it.
    drawCircularIndicator(scope, startOffset, stroke)

    val strokeWidth = stroke.width
    val rotation = startAnimation.value + endAnimation.value

    scope.rotate(rotation) {
      // Insetting topLeft by half the stroke width keeps the centered stroke inside the bounds;
      // size comes from calculateOffset with that same width.
      drawArc(
        brush = FillModifiers.toBrush(color),
        startAngle = col1,
        sweepAngle = max(col, 0.1f),
        useCenter = false,
        topLeft = Offset(strokeWidth / 2, strokeWidth / 2),
        size = calculateOffset(
          scope,
          strokeWidth
        ),
        style = stroke
      )
    }
  }
}
