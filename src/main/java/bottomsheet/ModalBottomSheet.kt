/*
 * Wraps Material's ModalBottomSheetLayout with theme defaults and a shape that can depend on sheet
 * state and measured sizes. Two remembered sizes are filled in by layout callbacks: the whole
 * layout's size comes from the outer modifier, and the sheet's size comes from
 * ModalBottomSheetContent. With RoundToRectangle, both sizes and a snapshot of the sheet state
 * feed ComponentFactory.createShape. Writing either size is a state change, so a fresh shape is
 * built afterwards.
 */
package bottomsheet

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import my.beeline.hub.designsystem.foundation.InitiumTheme
import ui.animation.BottomSheetShape
import app.popup.ModalSheetState
import ui.shape.ComponentFactory
import my.beeline.hub.designsystem.component.bottomsheet.InitiumModalBottomSheetDefaults

@Composable
fun InitiumModalBottomSheet(
    sheetContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    sheetState: ModalSheetState,
    sheetShape: BottomSheetShape = BottomSheetShape.RoundToRectangle,
    sheetElevation: Dp = InitiumModalBottomSheetDefaults.elevation,
    sheetBackgroundColor: Color = InitiumTheme.colors.backgroundColors.secondary,
    sheetContentColor: Color = InitiumTheme.colors.textColors.primary,
    scrimColor: Color = Color.Black.copy(alpha = 0.6f),
    sheetGesturesEnabled: Boolean = true,
    full: @Composable () -> Unit
) {
    // Both sizes start at IntSize.Zero, so the first composition builds the shape before any
    // measurement is known.
    val sheetHeightPx = remember { mutableStateOf(IntSize.Zero) }
    val fullHeightPx = remember { mutableStateOf(IntSize.Zero) }
    // Rebuilt on each recomposition, so the shape tracks sheet state and size changes once those
    // trigger recomposition; Normal passes its shape through unchanged.
    val shape: Shape = when (sheetShape) {
        BottomSheetShape.RoundToRectangle -> ComponentFactory.createShape(
            ModalSheetSnapshot(sheetState),
            fullHeightPx.value,
            sheetHeightPx.value
        )

        is BottomSheetShape.Normal -> sheetShape.shape
    }

    // The callback sits on the caller's modifier, so it measures the whole layout, including the
    // content behind the sheet, and not just the sheet.
    val mod = modifier.onGloballyPositioned {
        fullHeightPx.value = it.size
    }
    ModalBottomSheetLayout(
        sheetContent = {
            ModalBottomSheetContent(
                sheetBackgroundColor,
                sheetHeightPx,
                sheetContent
            )
        },
        sheetState = sheetState.state,
        sheetBackgroundColor = sheetBackgroundColor,
        sheetContentColor = sheetContentColor,
        content = full,
        sheetShape = shape,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetElevation = sheetElevation,
        modifier = mod,
        scrimColor = scrimColor,
    )
}
