/*
 * Draws a circular gauge onto a DrawScope: a full track ring, a progress arc with a dot at its
 * tip, and radial ticks outside the ring. The arc and dot use a clamped progress, while tick
 * colors compare against the raw progress. Colors arrive as Long values and are reinterpreted as
 * ULong for Color.
 */
package balance.exchange.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class CircularGaugeDrawer(
    private val progress: Float,
    private val trackColor: Long,
    private val progressColor: Long,
    private val segmentCount: Int,
    private val step: Int
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // The clamped value drives the arc and dot: 1.2 becomes 0.999, a sweep of about 359.6
        // degrees, and 0.0005 becomes 0, so no arc or dot is drawn.
        val progressValue = progress.ensureValidValue()
        val strokeWidth = with(drawScope) { 8.dp.toPx() }
        val tickWidth = with(drawScope) { 3.dp.toPx() }
        val tickToArcPadding = with(drawScope) { 8.dp.toPx() }
        val tickOuterPadding = with(drawScope) { 10.dp.toPx() }
        val tickTotalPadding = tickToArcPadding + tickOuterPadding
        
        val canvasSize = drawScope.size
        val center = canvasSize.center

        // The ring uses 60% of half the smaller side, so a 300x200 canvas gives 200 / 2 * 0.6 = 60
        // px.
        val radius = min(canvasSize.width, canvasSize.height) / 2 * 0.6f

        drawScope.drawArc(
            color = Color(trackColor.toULong()),
            startAngle = -90F,
            sweepAngle = 360F,
            useCenter = false,
            topLeft = Offset(center.x - radius, center.y - radius),
            size = Size(2 * radius, 2 * radius),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )

        if (progressValue > 0f) {
            drawScope.drawArc(
                color = Color(progressColor.toULong()),
                startAngle = -90F,
                sweepAngle = progressValue * 360F,
                useCenter = false,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(2 * radius, 2 * radius),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
            // The arc's end angle is measured from the top, like the arcs: progress 0.25 gives -90
            // + 90 = 0 degrees, the right-hand side, where the dot is centred.
            val angle = Math.toRadians((-90F + progressValue * 360F).toDouble()).toFloat()
            val dotX = center.x + radius * cos(angle)
            val dotY = center.y + radius * sin(angle)

            drawScope.drawCircle(
                color = Color(progressColor.toULong()),
                radius = with(drawScope) { 10.dp.toPx() },
                center = Offset(dotX, dotY)
            )
        }

        (0..segmentCount step step.coerceAtLeast(1)).forEach { i ->
            val segmentAngle = i * (2 * PI / segmentCount).toFloat() - (PI / 2).toFloat()
            // Ticks past the raw progress use the track color unless the gauge is full
            val color = if (!(progress >= 0.999f) && i > (segmentCount * progress).toInt()) trackColor else progressColor

            // Each tick starts tickTotalPadding beyond the radius and runs tickOuterPadding
            // further out. With segmentCount 12 and step 3, the ticks drawn are i = 0, 3, 6, 9,
            // 12, and 0 and 12 land on the same top position.
            val startX = center.x + (radius + tickTotalPadding) * cos(segmentAngle)
            val startY = center.y + (radius + tickTotalPadding) * sin(segmentAngle)
            val start = Offset(startX, startY)

            val endX = center.x + (radius + tickOuterPadding + tickTotalPadding) * cos(segmentAngle)
            val endY = center.y + (radius + tickOuterPadding + tickTotalPadding) * sin(segmentAngle)
            val end = Offset(endX, endY)

            drawScope.drawLine(
                start = start,
                end = end,
                cap = StrokeCap.Round,
                color = Color(color.toULong()),
                strokeWidth = tickWidth
            )
        }
    }

    /**
     * Values at or above 0.999 become 0.999, values at or below 0.001 become 0, and anything
     * between is returned unchanged.
     */
    private fun Float.ensureValidValue(): Float {
        return when {
            this >= 0.999f -> 0.999f
            this <= 0.001f -> 0f
            else -> this
        }
    }
}
