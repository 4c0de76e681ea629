/*
 * Draws a ring of coloured arcs into a Compose DrawScope, one arc per ArcItem, with the colour
 * chosen from the item's AmountColor. The painter is itself a (DrawScope) -> Unit, so it can be
 * passed wherever a draw block is expected. Each arc is inset by half the stroke width so the
 * stroke stays inside the canvas. When there are two or more items, both ends of every arc are
 * trimmed to leave a gap between neighbours.
 */
package app.balance

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import app.balance.BalanceComponentContract.AmountColor
import app.balance.BalanceComponentContract.ArcItem
import kotlin.math.PI
import kotlinx.collections.immutable.ImmutableList

class BalanceArcPainter(
    private val strokeWidth: Dp,
    private val items: ImmutableList<ArcItem>?,
    private val availableColor: Color,
    private val usedColor: Color,
    private val balanceColor: Color,
    private val debtColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The radius comes from the width only, measured to the stroke's centre line. For
            // example, width 200 px with a 20 px stroke gives 2π × 90 ≈ 565.5 px.
            val circumference = 2 * PI * (size.width / 2 - strokeWidth.toPx() / 2)
            // Angle covered by the stroke width on the circle, used as a gap between neighbouring arcs
            val strokeAngle: Float = (strokeWidth.toPx() / circumference * 180).toFloat() * 1.1f

            // A null list, an empty list or a single item uses no gap, so a lone arc keeps its
            // full sweep. With the example above, strokeAngle is 20 / 565.5 × 180 × 1.1 ≈ 7.0°.
            val offset = if (items.isNullOrEmpty() || items.size <= 1) 0f else strokeAngle

            items?.forEach { item ->
                val color = when (item.colorType) {
                    AmountColor.AVAILABLE -> availableColor
                    AmountColor.USED -> usedColor
                    AmountColor.BALANCE -> balanceColor
                    AmountColor.DEBT -> debtColor
                }

                // The sweep loses the offset at both ends. With the ≈7° offset, a 90° item
                // starting at 0° is drawn from 7° and sweeps 76°.
                drawArc(
                    color = color,
                    startAngle = item.startAngle + offset,
                    sweepAngle = item.sweepAngle - offset * 2,
                    useCenter = false,
                    topLeft = Offset(
                        x = strokeWidth.toPx() / 2,
                        y = strokeWidth.toPx() / 2
                    ),
                    size = Size(
                        width = size.width - strokeWidth.toPx(),
                        height = size.height - strokeWidth.toPx()
                    ),
                    style = Stroke(
                        width = strokeWidth.toPx(),
                        cap = StrokeCap.Round,
                        join = StrokeJoin.Round
                    )
                )
            }
        }
    }
}
