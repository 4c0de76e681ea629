/*
 * Copies the catalog's open or closed state into the navigation tabs: each emission from the
 * toggle store rebuilds the navigation state, with catalogOpen true only for OPEN.
 */
package app.ui.lambda

import kotlinx.coroutines.flow.update
import main.navigation2.MainNavigationState
import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver

class CatalogTogglesCollector (
        private val viewModel: MainNavigationViewModel
) {

    suspend fun observe() {
        // collect does not return while the flow keeps emitting, so observe must run in a
        // coroutine that is cancelled along with its owner.
        viewModel.shared.toggleStore.observer.stateFlow.collect { params ->
            viewModel.navigationState.update {
                MainNavigationState(
                        tabs = viewModel.buildState(
                                catalogOpen = params.state == ShowcaseCatalogStateObserver.State.OPEN
                        )
                )
            }
        }
    }
}
