package app.designsystem.navbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Java-callable forms of the Compose calls [Dimens] makes: `Modifier.width(Dp)` and
 * `PaddingValues(start, top, end, bottom)` take Dp values, so their JVM names are mangled and Java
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
}
