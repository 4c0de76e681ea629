/*
 * Loads categories via the repository and writes the outcome into the view model's UI state,
 * clearing both loading flags on either result.
 */
package app.showcase.ui2

import app.showcase.categories.ShowcaseCategoriesMapper.CategoriesResult
import kotlinx.coroutines.flow.update
import showcase.ShowcaseComponent

class LoadCategoriesCoroutine(
    val viewModel: ShowcaseViewModel
) {

    suspend fun invoke() {
        when (val result = viewModel.repository.repoHolder.loadCategories()) {
            is CategoriesResult.Success -> {
                update {
                    it.copy(
                        categories = result.categories,
                        isLoading = false,
                        isRefreshing = false
                    )
                }
                // Only a success is also pushed to the service holder's flow, after the UI state
                // already holds it.
                viewModel.repository.serviceHolder.holder.stateFlow.emit(result.categories)
            }

            CategoriesResult.Error -> {
                update { it.copy(isLoading = false, isRefreshing = false) }
            }
        }
    }

    /**
     * update may rerun transform under contention, so keep it free of side effects.
     */
    private inline fun update(transform: (ShowcaseComponent.State) -> ShowcaseComponent.State) {
        viewModel.uiState.update(transform)
    }
}
