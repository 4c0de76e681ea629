/*
 * Collapses the bottom sheet of a BottomSheetScaffold state; being suspend, it must run from a
 * coroutine.
 */
package my.beeline.selfservice.ui.buynumber.userdataregister

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun closeBottomSheet(bottomSheetScaffoldState: BottomSheetScaffoldState) {
    bottomSheetScaffoldState.bottomSheetState.collapse()
}
