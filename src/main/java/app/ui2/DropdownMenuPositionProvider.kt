/*
 * Positions a dropdown popup just below its anchor, left-aligned with it, and passes the resulting
 * menu rectangle to a TransformOriginUpdater. Compose calls calculatePosition during popup layout,
 * and the callback writes a pivot into the shared transformOriginState, so that state always
 * reflects the latest placement.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max

/** The least gap kept between the window top and the menu (Material's 48dp menu margin). */
private val MenuVerticalMargin = 48.dp

internal class DropdownMenuPositionProvider(
    val density: Density,
    val transformOriginState: MutableState<TransformOrigin>,
) : PopupPositionProvider {
    /**
     * Built once per provider from the same state, so every position calculation updates that one
     * state.
     */
    val onPositionCalculated: (IntRect, IntRect) -> Unit = TransformOriginUpdater(transformOriginState)

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // Preferred position, right below the anchor.
        var x: Int
        var y: Int
        with(density) {
            val verticalMargin = MenuVerticalMargin.roundToPx()

            // Keeps the menu top at least the margin from the window top: at density 2 the margin
            // is 96px, so an anchor ending at y=40 puts the menu at 96, while one ending at 300
            // puts it at 300.
            y = max(anchorBounds.bottom, verticalMargin)
            x = anchorBounds.left
            val menuBounds = IntRect(x, y, x + popupContentSize.width, y + popupContentSize.height)
            // Runs inside calculatePosition, so the transform origin is refreshed each time the
            // popup is laid out.
            onPositionCalculated(anchorBounds, menuBounds)
        }

        return IntOffset(x, y)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        // Compares the same three properties hashCode mixes in, so equal providers hash equally.
        return density == other.density &&
            transformOriginState == other.transformOriginState &&
            onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        // The content offset is always zero.
        var result = DpOffset.Zero.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + transformOriginState.hashCode()
        return 31 * result + onPositionCalculated.hashCode()
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(contentOffset=${DpOffset.Zero}, density=$density, " +
            "transformOriginState=$transformOriginState, onPositionCalculated=$onPositionCalculated)"
}
