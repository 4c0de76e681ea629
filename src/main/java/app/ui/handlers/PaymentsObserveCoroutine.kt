/*
 * Collects the polling state's dialog requests for the categories fragment and shows each one as a
 * titled dialog.
 */
package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import my.beeline.hub.ui.beeline_pay_services.categories.quickactions.DialogData
import app.phone.showTitledDialog
import kotlinx.coroutines.flow.FlowCollector

object PaymentsObserveCoroutine {
    // Shows a titled dialog for each emitted payment quick action, while the view is resumed.
    suspend fun observe(fragment: DorteDorServiceCategoriesFragment) {
        // The state is read once, so collection follows only this state object's flow. Collection
        // pauses below RESUMED and restarts when the view resumes.
        val state = fragment.pollingController.state.value
        state.showDialogFlow
            .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
            .collect(PaymentsEmitter(fragment))
    }

    class PaymentsEmitter(private val fragment: DorteDorServiceCategoriesFragment) : FlowCollector<DialogData> {

        override suspend fun emit(value: DialogData) {
            showTitledDialog(fragment.requireContext(), value.title, value.body)
        }
    }
}
