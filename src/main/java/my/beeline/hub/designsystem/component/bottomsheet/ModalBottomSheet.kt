package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.bottomsheet.shape.InitiumBottomSheetShape
import my.beeline.hub.designsystem.component.bottomsheet.shape.roundToRectangleShape
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Modal bottom sheet of the Initium design system.
 *
 * To control hiding and showing a modal bottom sheet state, you need to pass [state].
 * The best way to do that to pass [rememberModalBottomSheetState] to [state] parameter.
 * Focus moves to the bottom sheet when opened.
 *
 * Use the [ModalBottomSheetValue] values to change visibility in [state].
 * If you pass [ModalBottomSheetValue.Hidden], don't forget to pass
 * [rememberModalBottomSheetState] `skipHalfExpanded = true` to skip half expanded state.
 *
 * If you need to animate hiding or showing of the sheet, use the suspend [hide] and
 * [show] functions on [state].
 *
 * @param modifier Optional [Modifier] for the bottom sheet.
 * @param sheetContent The content of the bottom sheet.
 * @param state The state of the bottom sheet.
 * @param shape [InitiumBottomSheetShape] for bottom sheet, can be [Normal] or [RoundToRectangle]
 * @param elevation The elevation for the bottom sheet container.
 * @param backgroundColor The background color for the bottom sheet container.
 * @param contentColor The preferred content color provided by the bottom sheet to its
 * children.
 * @param scrimColor The color of the scrim that appears behind the bottom sheet when it is open.
 * @param sheetGesturesEnabled Whether the bottom sheet can be expanded or collapsed by the
 * user. If true, the sheet can be expanded or collapsed by the user.
 * @param content The content of the rest of the UI.
 */
@ExperimentalMaterialApi
@Composable
fun InitiumModalBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    state: ModalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true),
    shape: InitiumBottomSheetShape = InitiumBottomSheetShape.RoundToRectangle,
    elevation: Dp = InitiumModalBottomSheetDefaults.elevation,
    backgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    scrimColor: Color = InitiumModalBottomSheetDefaults.scrimColor,
    sheetGesturesEnabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // need sizes to draw sheet shape
    val contentSize = remember { mutableStateOf(IntSize.Zero) }
    // Both sizes start at zero and are only filled after the first layout pass, so the first shape
    // is computed from zero sizes.
    val shapeSize = remember { mutableStateOf(IntSize.Zero) }

    // Recomputed on every recomposition; the size state writes trigger that recomposition once
    // measurement is known.
    val sheetShape: Shape = when (shape) {
        // A new listener wraps the current state each time because the listener reads the state
        // only when built.
        InitiumBottomSheetShape.RoundToRectangle -> roundToRectangleShape(
            stateListener = ModalBottomSheetStateListener(state),
            sheetSize = shapeSize.value,
            screenSize = contentSize.value,
        )
        is InitiumBottomSheetShape.Normal -> shape.shape
    }

    // The shape size comes from the whole layout, while the content size comes from the sheet
    // column, so the shape can compare the sheet to its container.
    ModalBottomSheetLayout(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { contentSize.value = it },
                verticalArrangement = Arrangement.Top,
            ) {
                // The handle sits in an 8dp padded box above the caller's content, so that padding
                // is part of the measured content size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Always shown, even when sheet gestures are disabled.
                    InitiumBottomSheetHandle()
                }
                // Runs in the column's scope, so the caller's content stacks below the handle from
                // the top.
                sheetContent()
            }
        },
        modifier = modifier.onSizeChanged { shapeSize.value = it },
        sheetState = state,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetShape = sheetShape,
        sheetElevation = elevation,
        sheetBackgroundColor = backgroundColor,
        sheetContentColor = contentColor,
        scrimColor = scrimColor,
        content = content,
    )
}
