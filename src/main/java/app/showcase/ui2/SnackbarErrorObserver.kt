/*
 * Keeps the snackbar in step with the state's title. A non-empty title dismisses any current
 * snackbar and then shows the title. A null or empty title only dismisses the current snackbar.
 */
package app.showcase.ui2

import androidx.compose.runtime.MutableState
import app.compose.lambdas.BottomSheetSlot
import showcase.ShowcaseComponent

suspend fun SnackbarErrorObserver(snackbarController: BottomSheetSlot, errorState: MutableState<ShowcaseComponent.State>) {
        val title = errorState.value.snackBarTitle
        if (title != null) {
                if (!title.isEmpty()) {
                        val snackbar = snackbarController.currentSnackbar()
                        if (snackbar != null) {
                                snackbar.dismiss()
                        }
                        snackbarController.showSnackbar(errorState.value.snackBarTitle.toString())
                        // Returning here skips the dismissal below, which is only for a null or
                        // empty title.
                        return
                }
        }
        val snackbar = snackbarController.currentSnackbar()
        if (snackbar != null) {
                snackbar.dismiss()
        }
}
