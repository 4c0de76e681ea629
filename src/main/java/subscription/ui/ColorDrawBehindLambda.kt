/*
 * Holds one color and, when invoked with a DrawScope, draws a default-width line from the scope's
 * left edge to its full width at y = 0; ScaffoldContentLambda passes it to drawBehind.
 */
package subscription.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorDrawBehindLambda(private val color: Color) : Function1<DrawScope, Unit> {
    // Draws a hairline along the top edge.
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawLine(
            color = color,
            start = Offset.Zero,
            end = Offset(drawScope.size.width, 0.0f)
        )
    }
}
