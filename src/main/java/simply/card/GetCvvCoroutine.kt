/*
 * Fetches the CVV for cardId from the view model's card repository and records the outcome in the
 * shared state's cvvState. Every branch sets isLoading to false. Success stores the value; Failure
 * stores the server message, or an empty string; Failure2 stores the translated no-internet text.
 */
package simply.card

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.flow.update

class GetCvvCoroutine(
    val viewModel: JalleVioViewModel,
    val cardId: String?
) {
    suspend fun run() {
        val result = viewModel.cardRepository.getCvv(cardId)
        when (result) {
            is Success -> {
                val cardCvv = result.value
                // copy keeps the fields it is not given, so an error from an earlier attempt stays
                // next to a newly loaded cvv.
                viewModel.state.update {
                    it.copy(
                        cvvState = it.cvvState.copy(isLoading = false, cvv = cardCvv.value)
                    )
                }
            }
            is Failure -> {
                viewModel.state.update {
                    it.copy(
                        cvvState = it.cvvState.copy(isLoading = false, error = result.message.orEmpty())
                    )
                }
            }
            is Failure2 -> {
                viewModel.state.update {
                    it.copy(
                        cvvState = it.cvvState.copy(
                            isLoading = false,
                            error = viewModel.resourceProvider.translate("no_internet_alert")
                        )
                    )
                }
            }
        }
    }
}
