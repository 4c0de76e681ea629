package app.showcase.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver

/**
 * Collects toggle state changes from the catalog store's state flow and
 * updates isCatalogExpanded in the view-model state.
 */
class ObserveTogglesSuspend(
    private val viewModel: ServicesCatalogViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the state flow keeps emitting, so this call returns only if that
     * flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigator.stateFlow.collect(ToggleStateCollector(viewModel))
    }

    /**
     * Updates isCatalogExpanded in the state on every emitted ToggleParams and logs an analytics
     * event when the catalog is opened other than from the services screen.
     */
    class ToggleStateCollector(
        private val viewModel: ServicesCatalogViewModel
    ) : FlowCollector<ShowcaseCatalogStateObserver.ToggleParams> {

        /**
         * Every emission rewrites isCatalogExpanded, including repeats of the same state.
         */
        override suspend fun emit(value: ShowcaseCatalogStateObserver.ToggleParams) {
            viewModel.uiState.update {
                val isOpen = value.state == ShowcaseCatalogStateObserver.State.OPEN
                // The analytics event fires only on opening, and never when the toggle came from
                // the services screen.
                if (isOpen && !value.toggleFromServices) {
                    val analytics = viewModel.tracker
                    val subAccount = analytics.preferences.subAccount
                    // The sub-account is read at emit time, so it reflects whichever account is
                    // current when the catalog opens.
                    analytics.reportEvent("showcase_open_catalog_button", mapOf("ctn" to subAccount))
                }
                it.copy(isCatalogExpanded = isOpen)
            }
        }
    }
}
