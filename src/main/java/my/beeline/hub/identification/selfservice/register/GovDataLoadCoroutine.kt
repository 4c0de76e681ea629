package my.beeline.hub.identification.selfservice.register

import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.IdData

suspend fun govDataLoadCoroutine(
    viewModel: UserRegisterViewModel,
    pinfl: String
) {
    viewModel.uiState.update { it.copy(
        isLoading = true,
    ) }
    // The loading flag is set before the lookup so the screen shows progress while saveIin
    // suspends.
    val data = viewModel.resources.saveIin(pinfl)

    viewModel.uiState.update {
        // The effect is emitted again whenever the state update has to be retried
        data.idData?.let { idData -> viewModel.effects.emit(idData) }
        it.copy(
            isLoading = false,
            data = data.idData ?: IdData(),
            incorrectIIN = data.incorrectIin,
        )
    }
}
