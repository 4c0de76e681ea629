/*
 * Turns a BrushStyle into Compose drawing objects, either as a rectangular background modifier or
 * as a Brush.
 */
package theme2

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor

/**
 * A solid fill's color value is wrapped directly as a packed Compose Color via toULong, so it must
 * already use that encoding; any other subtype throws.
 */
fun Modifier.applyFill(fill: BrushStyle): Modifier {
    return when (fill) {
        is BrushStyle.SolidBrush -> background(Color(fill.color.toULong()), RectangleShape)
        is BrushStyle.GradientBrush -> background(fill.brush, RectangleShape)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Same mapping as applyFill but returns the Brush itself, turning a SolidBrush into a SolidColor.
 */
fun BrushStyle.toBrush(): Brush =
    when (this) {
        is BrushStyle.SolidBrush -> SolidColor(Color(color.toULong()))
        is BrushStyle.GradientBrush -> brush
        else -> throw NoWhenBranchMatchedException()
    }
