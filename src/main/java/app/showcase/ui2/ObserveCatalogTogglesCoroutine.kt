/*
 * Keeps the UI state's catalog flag in step with the repository's catalog observer by collecting
 * its toggle flow until that flow ends or the coroutine is cancelled.
 */
package app.showcase.ui2

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObserveCatalogTogglesCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        viewModel.repository.catalogHolder.observer.stateFlow.collect(ToggleObserver(viewModel))
    }

    class ToggleObserver(val viewModel: ShowcaseViewModel) :
        FlowCollector<ShowcaseCatalogStateObserver.ToggleParams> {

        override suspend fun emit(value: ShowcaseCatalogStateObserver.ToggleParams) {
            // Any state other than OPEN hides the catalog.
            viewModel.uiState.update { state ->
                state.copy(isShowCatalog = value.state == ShowcaseCatalogStateObserver.State.OPEN)
            }
        }
    }
}
