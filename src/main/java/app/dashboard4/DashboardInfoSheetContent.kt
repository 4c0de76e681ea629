package app.dashboard4

import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.BottomSheetSlotContent

/**
 * Hosts the bottom sheet slot with empty content.
 */
@Composable
internal fun DashboardInfoSheetContent(sheetState: BottomSheetSlot) {
    BottomSheetSlotContent(
        state = sheetState,
        content = {}
    )
}
