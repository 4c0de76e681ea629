/*
 * Suspending helper that turns a requested sheet value into a show or hide call, so it must run
 * inside a coroutine.
 */
package my.beeline.selfservice.ui.buynumber.userdatainfo

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue

@OptIn(ExperimentalMaterialApi::class)
suspend fun setBottomSheetState(sheetState: ModalBottomSheetState, value: ModalBottomSheetValue) =
when (value) {
    // Any other value, HalfExpanded included, hides the sheet.
    ModalBottomSheetValue.Expanded -> sheetState.show()
    else -> sheetState.hide()

}
