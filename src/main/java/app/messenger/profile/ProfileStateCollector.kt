/*
 * Turns each snackbar event from the flow into a snackbar on the bottom-sheet slot.
 */
package app.messenger.profile

import app.compose.lambdas.BottomSheetSlot
import app.messenger.profile2.SnackbarEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ProfileStateCollector(
    private val states: Flow<SnackbarEvent>,
    private val sheetState: BottomSheetSlot,
) {
    suspend fun collectStates() {
        // A newer event cancels the block still running for an older one; this returns only when
        // the flow completes.
        states.collectLatest { event ->
            sheetState.showSnackbar(event.message)
        }
    }
}
