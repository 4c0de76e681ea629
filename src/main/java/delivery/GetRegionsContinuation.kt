package delivery

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.flow.update

/**
 * Implementation of [getRegions][DeliveryViewModel] logic.
 */
internal class GetRegionsContinuation(
    private val viewModel: DeliveryViewModel,
) {
    /**
     * Runs inside the view model's scope so state and deliveryGateway resolve to its members; each branch
     * clears isLoading, so the flag is always reset when the call returns.
     */
    suspend operator fun invoke() = with(viewModel) {
        state.update { state ->
            state.copy(
                isLoading = true
            )
        }

        val response = deliveryGateway.getRegions()
        when (response) {
            is Failure -> {
                // The numeric failure code becomes the error text as a plain string.
                val error = response.code.toString()
                state.update { state ->
                    state.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
            is Failure2 -> {
                // A missing message yields an empty error string rather than null.
                val error = response.error.message.orEmpty()
                state.update { state ->
                    state.copy(
                        isLoading = false,
                        error = error
                    )
                }
            }
            is Success -> {
                // A previous error is kept here; only cities and the loading flag change.
                state.update { state ->
                    state.copy(
                        isLoading = false,
                        cities = response.value
                    )
                }
            }
        }
    }
}
