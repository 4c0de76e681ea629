/*
 * Placeholder highlight contract that maps an animation progress in 0..1 to an alpha, and to a
 * brush for a given size.
 */
package my.beeline.hub.designsystem.component.shimmer

import androidx.annotation.FloatRange
import androidx.compose.runtime.Stable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush

@Stable
interface PlaceholderHighlight {
    @FloatRange(from = 0.0, to = 1.0)
    fun alpha(
        progress: Float
    ): Float

    fun brush(
        @FloatRange(from = 0.0, to = 1.0) progress: Float,
        size: Size
    ): Brush

    companion object
}
