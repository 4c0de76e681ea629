package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.material.BottomSheetScaffoldState

/**
 * Action to show the gender bottom sheet.
 */
suspend fun showGenderBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) =
    bottomSheetScaffoldState.bottomSheetState.expand()
