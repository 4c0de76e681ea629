/*
 * Collapses the bottom sheet, using collapseSheet() when the flag is true and the animated
 * collapse when it is false.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.material.BottomSheetScaffoldState

internal suspend fun updateSheetState(
    scanState: BottomSheetScaffoldState, checkForUpdatesDeferred: MutableState<Boolean>,
) {
    if (checkForUpdatesDeferred.value) {
        scanState.sheetState.collapseSheet()
    } else {
        scanState.sheetState.animateToCollapsed()
    }
}
