/*
 * A sealed choice of sheet shape: a caller-supplied Shape in Normal, or the data-less
 * RoundToRectangle.
 */
package my.beeline.hub.designsystem.component.bottomsheet.shape

import androidx.compose.ui.graphics.Shape

sealed interface InitiumBottomSheetShape {
    data class Normal(val shape: Shape) : InitiumBottomSheetShape
    data object RoundToRectangle : InitiumBottomSheetShape
}
