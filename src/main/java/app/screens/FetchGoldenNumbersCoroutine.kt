/*
 * Loads golden numbers for a set of category ids and writes the result into the view model's
 * state. On either failure type it reports a failed "numberDisplayFailed" order status and stores
 * the error message. On success it caches the list on the view model and publishes it. Every
 * branch clears isLoading, but this class never sets it.
 */
package app.screens

import app.money.Failure2
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.flow.update

internal class FetchGoldenNumbersCoroutine(
    private val viewModel: GoldenNumbersViewModel,
    private val ids: HashSet<Long>
) {
    suspend operator fun invoke() {
        val numbersResult = viewModel.numbersRepository.updateNumbers(ids)
        if (numbersResult is Failure2) {
            viewModel.tariffRepository.reportOrderStatus(
                orderStatusType = "numberDisplayFailed",
                resultCode = "failed",
                resultDescription = numbersResult.e.message
            )
            viewModel.updateState { it.copy(isLoading = false, error = numbersResult.e.message) }
        }
        // Failure carries a code and a message, which are joined for the report, while only the
        // message reaches the state.
        if (numbersResult is Failure) {
            viewModel.tariffRepository.reportOrderStatus(
                orderStatusType = "numberDisplayFailed",
                resultCode = "failed",
                resultDescription = "code: ${numbersResult.code}, message: ${numbersResult.message}"
            )
            viewModel.updateState { it.copy(isLoading = false, error = numbersResult.message) }
        }
        if (numbersResult is Success) {
            val numbers = numbersResult.value
            // The list is kept on the view model as well as in the state.
            viewModel.goldenNumbers = numbers
            viewModel.updateState { it.copy(isLoading = false, goldenNumbers = numbers) }
        }
    }
    private inline fun GoldenNumbersViewModel.updateState(
        transform: (GoldenNumbersComponent.State) -> GoldenNumbersComponent.State
    ) {
        // MutableStateFlow.update may rerun transform when another writer changes the state at the
        // same moment, so transform must not have side effects.
        _state.update { transform(it) }
    }

}
