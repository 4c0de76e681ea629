/*
 * Reserves a chosen number under a reservation key and reports the outcome. It marks the state as
 * loading and sends a ReserveNumber built from the number and the key. On either failure type it
 * reports a failed "numberSelected" status and stores the error message. On success it reports
 * "success", then asks the repository for a number code using the same key and the lastRequestId
 * set by LoadCategoriesCoroutine. Finally it clears loading and emits on searchEvents.
 */
package app.screens

import app.money.Failure2
import app.money.Failure
import app.money.Success
import kotlinx.coroutines.flow.update
import my.beeline.hub.sdd.ServerDrivenDesignDto
import my.beeline.selfservice.entity.ReserveNumber

internal class ReserveNumberCoroutine(
    private val viewModel: GoldenNumbersViewModel,
    private val numberValue: String,
    private val reservationKey: String
) {
    suspend operator fun invoke() {
        // Each result path below resets isLoading to false.
        viewModel.updateState { it.copy(isLoading = true) }

        val reserveResult = viewModel.numbersRepository.reserveNumber(
            reserveNumber = ReserveNumber(
                number = numberValue,
                key = reservationKey
            )
        )
        if (reserveResult is Failure2) {
            val error = reserveResult.e
            viewModel.tariffRepository.reportOrderStatus(
                orderStatusType = "numberSelected",
                resultCode = "failed",
                resultDescription = error.message
            )
            viewModel.updateState {
                it.copy(isLoading = false, error = error.message)
            }
        }
        // Like the branch above, this reports the code and message together but passes only the
        // message to the state.
        if (reserveResult is Failure) {
            val error = reserveResult
            viewModel.tariffRepository.reportOrderStatus(
                orderStatusType = "numberSelected",
                resultCode = "failed",
                resultDescription = "code: ${error.code}, message: ${error.message}"
            )
            viewModel.updateState {
                it.copy(isLoading = false, error = error.message)
            }
        }

        if (reserveResult is Success) {
            // The reservation payload is typed as ServerDrivenDesignDto.
            val data: ServerDrivenDesignDto = reserveResult.value
            viewModel.tariffRepository.reportOrderStatus(
                orderStatusType = "numberSelected",
                resultCode = "success",
                resultDescription = null
            )

            // The key is the same reservationKey that was used to reserve, so the code request
            // refers to the same reservation.
            viewModel.numbersRepository.requestNumberCode(
                key = reservationKey,
                requestId = viewModel.lastRequestId.toString()
            )
            viewModel.updateState { it.copy(isLoading = false) }
            // The event is emitted last, after loading has been cleared, so collectors see the
            // finished state.
            viewModel.searchEvents.emit(Unit)
        }
    }

    private inline fun GoldenNumbersViewModel.updateState(
        transform: (GoldenNumbersComponent.State) -> GoldenNumbersComponent.State
    ) {
        _state.update { transform(it) }
    }

}
