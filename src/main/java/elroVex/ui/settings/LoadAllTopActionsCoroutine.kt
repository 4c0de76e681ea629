/*
 * Loads the full list of top actions from the repository and stores in the view model state only
 * those not already among the favorites. isLoading is set before the suspending fetch and cleared
 * on both Success and Error, so the screen does not stay in its loading state once a result
 * arrives. On Error, otherTopActions keeps its previous value.
 */
package elroVex.ui.settings

import kotlinx.coroutines.flow.update
import showcase.favorites.TopActionsRepository.TopActionsResult

class LoadAllTopActionsCoroutine(
    private val viewModel: ViewModel
) {

    suspend operator fun invoke() {

        viewModel.state.update { it.copy(isLoading = true) }

        val result = viewModel.repository.fetchTopActions()

        when (result) {
            is TopActionsResult.Success -> {

                val topActions = result.topActions

                viewModel.state.update { state ->

                    val favoriteIds =
                        viewModel.favoriteActions.map { it.id }

                    // В остальные попадают только действия, которых нет в избранном
                    val other =
                        topActions.items.filterNot {
                            favoriteIds.contains(it.id)
                        }

                    state.copy(
                        otherTopActions = other,
                        isLoading = false,
                        // Четыре избранных действия — предел
                        isMaxTopActionsReached =
                            viewModel.favoriteActions.size == 4
                    )
                }
            }

            TopActionsResult.Error -> {
                viewModel.state.update {
                    it.copy(isLoading = false)
                }
            }
        }
    }
}
