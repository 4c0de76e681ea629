package simply.card

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.flow.update

/**
 * Loads the full card number into panState. It is the only path here that sets showCardInfoBottomSheet to
 * true.
 */
class GetPanCoroutine(val viewModel: JalleVioViewModel, val cardId: String?) {
    suspend fun run() {
            val result = viewModel.cardRepository.getPan(cardId)
            when (result) {
                is Success -> {
                    val pan = result.value
                    // The number becomes visible only on success. On failure
                    // showCardInfoBottomSheet keeps its earlier value.
                    viewModel.state.update {
                        it.copy(
                            panState = it.panState.copy(isLoading = false, pan = pan.pan),
                            showCardInfoBottomSheet = true
                        )
                    }
                }
                is Failure -> {
                    viewModel.state.update {
                        // A missing message becomes an empty string, so error is non-null and the
                        // failure is still shown.
                        it.copy(panState = it.panState.copy(isLoading = false, error = result.message.orEmpty()))
                    }
                }
                is Failure2 -> {
                    viewModel.state.update {
                        it.copy(
                            panState = it.panState.copy(
                                isLoading = false,
                                error = viewModel.resourceProvider.translate("no_internet_alert")
                            )
                        )
                    }
                }
            }
    }
}
