/*
 * Runs a long-lived collection that turns typed search queries into golden-number results in the
 * screen state. Queries from searchQueryFlow are debounced, so only a value left unchanged for
 * 2000 ms goes on. flatMapLatest cancels a search that is still running when a newer query
 * arrives. Each result clears isSearching and either replaces goldenNumbers or sets error. invoke
 * does not return while the query flow stays active.
 */
package app.screens

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

internal class SearchNumberCoroutine(
    private val viewModel: GoldenNumbersViewModel
) {
    suspend operator fun invoke() {
        // For example, if "7" and then "77" arrive less than 2000 ms apart, only "77" is searched,
        // 2000 ms after it arrived.
        viewModel.searchQueryFlow
            .debounce(2000L)
            .flatMapLatest { query ->
                flow {
                    val result = viewModel.searchUseCase.searchNumbers(
                        query = query,
                        ids = setOf(viewModel.lastRequestId)
                    )
                    emit(result)
                }
            }
            .collect { searchResult ->
                viewModel._state.update { currentState ->
                    when (searchResult) {
                        is NumberSearchRepository.SearchResult.SuccessResult -> {
                            currentState.copy(
                                isSearching = false,
                                goldenNumbers = searchResult.resultList
                            )
                        }

                        is NumberSearchRepository.SearchResult.ErrorResult -> {
                            // On error the previous goldenNumbers are left in place.
                            currentState.copy(
                                isSearching = false,
                                error = searchResult.message
                            )
                        }
                    }
                }
            }
    }
}
