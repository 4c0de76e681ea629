package app.designsystem.navbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Java-callable forms of Compose calls that take Dp values (`Modifier.width`, `padding`, `size`,
 * `PaddingValues(start, top, end, bottom)`), so their JVM names are mangled and Java
 * cannot call them. Sizes are given in dp.
 */
object DimensSizes {
    /** The modifier with its width set to [width] dp. */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** Padding of the given dp on each side. */
    @JvmStatic
    fun padding(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp, bottom = bottom.dp)

    /** The modifier padded by [all] dp on every side. */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** The modifier padded by [horizontal] dp left and right and [vertical] dp top and bottom. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** The modifier with its width and height set to [size] dp. */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
