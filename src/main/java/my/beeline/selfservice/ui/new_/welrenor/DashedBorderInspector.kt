/*
 * Supplies the Layout Inspector properties for dashedBorder: width, shape, and either the plain
 * color or the brush.
 */
package my.beeline.selfservice.ui.new_.welrenor

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.unit.Dp

internal class DashedBorderInspector(
    private val width: Dp,
    private val brush: Brush,
    private val shape: Shape,
) : (InspectorInfo) -> Unit {

    override fun invoke(info: InspectorInfo) {
        info.properties.apply {
            this["width"] = width
            // A SolidColor is listed under "color" as its Color value rather than as a brush.
            if (brush is SolidColor) {
                this["color"] = brush.value
            } else {
                this["brush"] = brush
            }
            this["shape"] = shape
        }
    }
}
