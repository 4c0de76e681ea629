/*
 * Hands the given sheet slot to SnackbarHost as its host state, with an empty snackbar lambda.
 */
package app.dashboard4

import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.SnackbarHost

@Composable
internal fun DashboardInfoSheetContent(sheetState: BottomSheetSlot) {
    SnackbarHost(
        hostState = sheetState,
        snackbar = {}
    )
}
