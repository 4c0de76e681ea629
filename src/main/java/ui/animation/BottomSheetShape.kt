/*
 * A bottom sheet's shape is either the round-to-rectangle animation or one fixed Shape.
 */
package ui.animation

import androidx.compose.ui.graphics.Shape

sealed interface BottomSheetShape {
    data object RoundToRectangle : BottomSheetShape
    data class Normal(val shape: Shape) : BottomSheetShape
}
