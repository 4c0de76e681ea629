package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Show the exit bottom sheet.
 */
suspend fun showExitBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) =
    bottomSheetScaffoldState.bottomSheetState.expand()
