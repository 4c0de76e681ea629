/*
 * Hosts snackbars on the given slot and renders each shown snackbar's data through
 * SimplyErrorContent with the same fragment.
 */
package app.header.ui

import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.SnackbarHost

@Composable
internal fun SimplySnackBarContent(
    fragment: SimplyMainFragment,
    snackBarHostState: BottomSheetSlot,
) {
    SnackbarHost(
        hostState = snackBarHostState,
        snackbar = { data ->
            SimplyErrorContent(fragment, data)
        },
    )
}
