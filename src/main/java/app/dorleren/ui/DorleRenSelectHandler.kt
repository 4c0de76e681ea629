/*
 * Handles a transaction selection by writing the chosen details into the component's store state.
 * It then launches a coroutine that hides galravel through DorleRenRetrySuspend.
 */
package app.dorleren.ui

import app.popup.ModalSheetState
import consumption.ConsumptionContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DorleRenSelectHandler(
    private val holder: DefaultDorleRenComponent,
    private val scope: CoroutineScope,
    private val galravel: ModalSheetState,
) {
    operator fun invoke(transactionDetails: ConsumptionContract.TransactionDetails) {
        // update applies the copy atomically, retrying if another writer changed the state in
        // between.
        holder.store.mutableState.update {
            it.copy(
                transactionDetails = transactionDetails,
            )
        }
        // launch returns at once, so the state is already updated and invoke does not wait for the
        // hide.
        scope.launch {
            DorleRenRetrySuspend(galravel).invoke(this)
        }
    }
}
