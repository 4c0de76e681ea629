/*
 * Copies each Service emitted by the bottom sheet controller's state into the UI state's
 * partnerService field, collecting until the flow ends or the coroutine is cancelled.
 */
package app.showcase.ui2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.services4.Service

class StartCollectorCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        viewModel.bottomSheetController.state.collect(ServiceCollector(viewModel))
    }

    class ServiceCollector(val viewModel: ShowcaseViewModel) : FlowCollector<Service> {

        override suspend fun emit(value: Service) {
            viewModel.uiState.update { state -> state.copy(partnerService = value) }
        }
    }
}
