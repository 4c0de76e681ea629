/*
 * Paints a bar of circleSize by borderWidth at the top-left of the draw area in the current color.
 * When hasBorder is set, it first strokes two circles centred on the bar's middle, and the bar is
 * drawn over them. circleSize and color are read from State inside each call, so every draw uses
 * their current values.
 */
package ui.dashboard.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

internal class CircleBorderDrawer(
    val hasBorder: Boolean,
    val borderWidth: Dp,
    val borderColor: Color,
    val circleSize: State<Dp>,
    val color: State<Color>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            if (hasBorder) {
                // Example at density 1 with circleSize 40dp and borderWidth 10dp: the centre is
                // (20, 5), the stroke width is 2px, the circle radii are 40 and 20, and the bar is
                // 40 by 10 with corner radius 10.
                val middleOfTheBorder = Offset(circleSize.value.toPx() / 2, borderWidth.toPx() / 2)
                val blurWidth = borderWidth.toPx() * 0.2f

                drawCircle(
                    color = color.value,
                    radius = circleSize.value.toPx(),
                    center = middleOfTheBorder,
                    style = Stroke(width = blurWidth),
                )
                drawCircle(
                    color = borderColor,
                    radius = circleSize.value.toPx() / 2,
                    center = middleOfTheBorder,
                    style = Stroke(width = blurWidth),
                )
            }

            drawRoundRect(
                color = color.value,
                size = Size(circleSize.value.toPx(), borderWidth.toPx()),
                cornerRadius = CornerRadius(borderWidth.toPx(), borderWidth.toPx()),
            )
        }
    }
}
