/*
 * Raises isLoading in the view model's uiState, waits for the interactor's loadServices, then in
 * one update clears the flag and, only on success, replaces the services list.
 */
package app.showcase.catalog

import catalog.CatalogServicesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the catalogue's services into the view model's state, showing loading meanwhile.
 */
class LoadCatalogServicesCoroutine(
    private val viewModel: ServicesCatalogViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The flag goes up before the suspending call, so progress shows for the whole load.
        viewModel.uiState.update { it.copy(isLoading = true) }
        val result = viewModel.interactor.loadServices()
        viewModel.uiState.update {
            when (result) {
                is CatalogServicesUseCase.ServicesResult.Success ->
                    it.copy(services = result.data.services, isLoading = false)
                // On error the services already in state stay as they were; only the flag is
                // cleared.
                CatalogServicesUseCase.ServicesResult.Error -> it.copy(isLoading = false)
            }
        }
    }
}
