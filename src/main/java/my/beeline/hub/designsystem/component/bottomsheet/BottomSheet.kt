/*
 * Renders a themed bottom sheet by wrapping Material's BottomSheetScaffold, placing a centered
 * drag handle above the caller's sheet content. Two measured sizes are kept in Compose state: the
 * sheet column's size and the whole scaffold's size. Both are fed back into the RoundToRectangle
 * shape, so each layout pass that changes a size triggers recomposition and a recomputed sheet
 * shape.
 */
package my.beeline.hub.designsystem.component.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.bottomsheet.shape.InitiumBottomSheetShape
import my.beeline.hub.designsystem.component.bottomsheet.shape.roundToRectangleShape
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Alias for [BottomSheetScaffoldState].
 */
typealias InitiumBottomSheetScaffoldState = BottomSheetScaffoldState

/**
 * The Initium bottom sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InitiumBottomSheet(
    sheetContent: @Composable ColumnScope.() -> Unit,
    bottomSheetScaffoldState: InitiumBottomSheetScaffoldState,
    modifier: Modifier = Modifier,
    peekHeight: Dp = 0.dp,
    shape: InitiumBottomSheetShape = InitiumBottomSheetShape.RoundToRectangle,
    elevation: Dp = InitiumBottomSheetDefaults.elevation,
    backgroundColor: Color = InitiumTheme.colors.backgroundColors.primary,
    contentColor: Color = InitiumTheme.colors.textColors.primary,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Measured size of the sheet column (handle plus content); it stays IntSize.Zero until the
    // first layout reports a size.
    var bottomSheetSize by remember { mutableStateOf(IntSize.Zero) }
    // Despite its name, this holds the size of the whole scaffold, as reported by the outer
    // modifier's onSizeChanged.
    var bottomSheetContent by remember { mutableStateOf(IntSize.Zero) }

    // A Normal shape is passed through unchanged; only RoundToRectangle depends on the sheet state
    // and the measured sizes.
    val finalShape = when (shape) {
        InitiumBottomSheetShape.RoundToRectangle -> {
            // The listener wraps the scaffold's sheet state and is built once, then reused across
            // recompositions because remember has no keys.
            val bottomSheetConfig = remember {
                derivedStateOf {
                    DefaultBottomSheetStateListener(
                        state = bottomSheetScaffoldState.bottomSheetState,
                    )
                }
            }

            // It receives the current sizes on every recomposition, so it sees zero sizes before
            // the first measurement.
            roundToRectangleShape(
                bottomSheetConfig.value,
                bottomSheetContent,
                bottomSheetSize,
            )
        }
        is InitiumBottomSheetShape.Normal -> shape.shape
    }

    // Both the sheet and the body take their colors, elevation and peek height straight from the
    // parameters.
    BottomSheetScaffold(
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged {
                        bottomSheetSize = it
                    },
                verticalArrangement = Arrangement.Top,
            ) {
                // The handle sits in an 8dp-padded full-width box above the caller's content, so
                // it is part of the measured sheet size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    InitiumBottomSheetHandle()
                }
                sheetContent()
            }
        },
        modifier = modifier.onSizeChanged {
            bottomSheetContent = it
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetShape = finalShape,
        sheetElevation = elevation,
        sheetBackgroundColor = backgroundColor,
        sheetPeekHeight = peekHeight,
        sheetContentColor = contentColor,
        content = { contentPadding ->
            content(contentPadding)
        },
    )
}
