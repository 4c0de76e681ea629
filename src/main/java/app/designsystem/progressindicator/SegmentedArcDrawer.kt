/*
 * Draws a horizontal progress bar across the full width at vertical center, with lines as thick as
 * the height. First the remaining track is drawn in colorArgb, from past the progress plus a gap
 * to the end, then the filled part in the brush style, from the start to the progress.
 * Right-to-left layouts mirror both segments. With a butt cap, or when the height exceeds the
 * width, lines use drawLine's default butt cap; otherwise the given cap is used and endpoints are
 * clamped by half the height.
 */
package app.designsystem.progressindicator

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import theme2.BrushStyle
import theme2.toBrush
import kotlin.math.abs
import kotlin.math.min

class SegmentedArcDrawer(
    val trackWidth: Dp,
    val fraction: Float,
    val segmentCount: StrokeCap,
    val colorArgb: Color,
    val brush: BrushStyle
) : (DrawScope) -> Unit {
  override fun invoke(receiver: DrawScope) {
    val col = receiver.size.width
    val col1 = receiver.size.height

    // Gap between indicator and track as a fraction of the width; caps other than butt widen it by the stroke
    val ratio = with(receiver) {
      (if (segmentCount == StrokeCap.Butt || col1 > col) trackWidth else trackWidth + col1.toDp()) / col.toDp()
    }

    // Clamping means fractions below 0 draw empty and above 1 draw full.
    val progress = fraction.coerceIn(0f, 1f)
    // The gap never exceeds progress, so at zero progress the track starts at 0. Example: progress
    // 0.3 and ratio 0.05 give 0.35, while progress 0.02 gives 0.04.
    val start = min(progress, ratio) + progress
    val center = (col1 / 2f)
    // Once progress plus gap passes the end, no track is drawn at all.
    if (start <= 1f) {

      val isLtr = receiver.layoutDirection == LayoutDirection.Ltr
      val startStudioPx1 = (if (isLtr) start else 0f) * col

      val __sensor_value__ = 1f
      // In LTR the track ends at the right edge; in RTL it runs from 0 to (1 - start) times the
      // width.
      val maxLeadWidth = (if (isLtr) __sensor_value__ else __sensor_value__ - start) * col
      if (segmentCount == StrokeCap.Butt || col1 > col) {


        receiver.drawLine(
          color = colorArgb,
          start = Offset(startStudioPx1, center),
          end = Offset(maxLeadWidth, center),
          strokeWidth = col1
        )
      } else {
        // Keep the caps inside the bounds
        val minOffset = col1 / 2f
        // Example: width 200 and height 8 clamp endpoints to 4..196, so round caps reach exactly
        // to the edges.
        val maxOffset = col - minOffset

        val constrainedOffset = startStudioPx1.coerceIn(
          range = minOffset..maxOffset
        )
        val constrainedMaxOffset = maxLeadWidth.coerceIn(
          range = minOffset..maxOffset
        )

        // Skip empty segments
        if (abs(__sensor_value__ - start) > 0f) {


          // Only a start of exactly 1 is skipped here; larger starts were already dropped by the
          // outer check.
          receiver.drawLine(
            color = colorArgb,
            start = Offset(constrainedOffset, center),
            end = Offset(constrainedMaxOffset, center),
            strokeWidth = col1,
            cap = segmentCount
          )
        }
      }
    }


    // Indicator segment, drawn second so it paints over the track.
    val brush = this.brush.toBrush()
    val isLtr1 = receiver.layoutDirection == LayoutDirection.Ltr
    val startStudioPx1 = (if (isLtr1) 0f else 1f - progress) * col

    val __sensor_value__1 = 0f
    // Example: width 200 and progress 0.25 span 0..50 in LTR and 150..200 in RTL.
    val maxLeadWidth = (if (isLtr1) progress else 1f) * col
    if (segmentCount == StrokeCap.Butt || col1 > col) {


      receiver.drawLine(
        brush = brush,
        start = Offset(startStudioPx1, center),
        end = Offset(maxLeadWidth, center),
        strokeWidth = col1
      )
    } else {
      // Keep the caps inside the bounds
      val minOffset = col1 / 2f
      val maxOffset = col - minOffset

      val constrainedOffset = startStudioPx1.coerceIn(
        range = minOffset..maxOffset
      )
      val constrainedMaxOffset = maxLeadWidth.coerceIn(
        range = minOffset..maxOffset
      )

      // Skip empty segments
      if (abs(progress - __sensor_value__1) > 0f) {


        // At zero progress no capped line is drawn, so no round dot appears at the start.
        receiver.drawLine(
          brush = brush,
          start = Offset(constrainedOffset, center),
          end = Offset(constrainedMaxOffset, center),
          strokeWidth = col1,
          cap = segmentCount
        )
      }
    }
  }
}
