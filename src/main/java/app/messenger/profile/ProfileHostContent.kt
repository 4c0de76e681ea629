/*
 * Renders a snackbar host whose snackbars are drawn by ProfileHeaderLambda, using the slot given
 * to the constructor as its host state.
 */
package app.messenger.profile

import androidx.compose.runtime.Composable
import app.compose.lambdas.BottomSheetSlot
import app.compose.lambdas.SnackbarHost

class ProfileHostContent(private val state: BottomSheetSlot) {

    @Composable
    fun Content(
        slot: BottomSheetSlot,
    ) {
        SnackbarHost(
            hostState = state,
            snackbar = { ProfileHeaderLambda(it) },
        )
    }
}
