/*
 * Loads number categories and starts the golden-number fetch for one of them. It sets isLoading,
 * asks the repository for category details, and on either failure type stores the error and clears
 * loading. On success it saves the chosen category id as lastRequestId, which search and
 * reservation later read. It then launches FetchGoldenNumbersCoroutine in the view model's scope,
 * so this call returns without waiting for the numbers.
 */
package app.screens

import app.money.Failure2
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class LoadCategoriesCoroutine(
    private val viewModel: GoldenNumbersViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateState { it.copy(isLoading = true) }

        val categoriesResult = viewModel.numbersRepository.loadNumberDetails()

        if (categoriesResult is Failure2) {
            val error = categoriesResult.e
            viewModel.updateState {
                it.copy(isLoading = false, error = error.message)
            }
        }
        if (categoriesResult is Failure) {
            val error = categoriesResult
            viewModel.updateState {
                it.copy(isLoading = false, error = error.message)
            }
        }
        // Only the first category is used. An empty list launches no fetch and clears isLoading.
        if (categoriesResult is Success) {
            val data = categoriesResult.value
            if (data.isEmpty()) {
                viewModel.updateState { it.copy(isLoading = false) }
            }
            // Get first category
            data.firstOrNull()?.let { firstCategory ->
                val id = firstCategory.id
                // This must be set before the fetch starts, because SearchNumberCoroutine and
                // ReserveNumberCoroutine read lastRequestId as the category and request id.
                viewModel.lastRequestId = id

                // This runs as a separate coroutine, and isLoading stays true until
                // FetchGoldenNumbersCoroutine finishes and clears it.
                viewModel.scope.launch {
                    FetchGoldenNumbersCoroutine(
                        viewModel = viewModel,
                        ids = hashSetOf(id)
                    ).invoke()
                }
            }
        }
    }

    private inline fun GoldenNumbersViewModel.updateState(
        transform: (GoldenNumbersComponent.State) -> GoldenNumbersComponent.State
    ) {
        _state.update { transform(it) }
    }


}
