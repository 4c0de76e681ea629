/*
 * Fixed dimensions, shape and modifiers for an app bar, with the title inset and icon width
 * derived from one shared padding.
 */
package my.beeline.hub.designsystem.component.navbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

internal object InitiumAppBarDefaults {
    val topAppBarElevation = 0.dp
    val shape: Shape = RectangleShape
    val appBarHeight = 56.dp

    /**
     * The widths subtract this padding, so if contentPadding is also applied they still total
     * 16.dp and 72.dp (12 + 4, 68 + 4).
     */
    private val padding = 4.dp
    val titleInsetWithoutIcon = Modifier.width(16.dp - padding)
    val titleIconModifier: Modifier = Modifier
        .fillMaxHeight()
        .width(72.dp - padding)
    val contentPadding = PaddingValues(start = padding, end = padding)
}
