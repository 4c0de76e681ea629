/*
 * Pushes one search query into the view model's searchQueryFlow, where SearchNumberCoroutine
 * debounces and runs it.
 */
package app.screens

internal class SearchQueryEmitter(
    private val viewModel: GoldenNumbersViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        viewModel.searchQueryFlow.emit(query)
    }
}
