package app.superpower.picker

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.surface.Surface

/**
 * Java-callable forms of the calls the decompiled [SuperPowerPickerLayout] makes: the app's
 * `Surface` and Compose's `RoundedCornerShape` take Dp/Color values, so their JVM names are
 * mangled and Java cannot call them.
 */
object SuperPowerPickerSurface {
    /** Corners of 24 dp at the top and none at the bottom. */
    @JvmStatic
    fun topRoundedShape(): Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

    /** The app's Surface with the given shape and background colour (a packed Color value). */
    @JvmStatic
    @Composable
    fun Content(modifier: Modifier, shape: Shape, background: Long, content: @Composable () -> Unit) {
        Surface(modifier = modifier, shape = shape, color = Color(background.toULong()), content = content)
    }
}
