/*
 * Fetches fixed internet offers for the stored sub-account and, on success, replaces the whole
 * action state. An error is only logged, so a still-empty state makes the next DataLoadCoroutine
 * run fetch again.
 */
package app.dashboard2

import kotlinx.coroutines.CoroutineScope
import weldetec.FmcOffersUseCase
import logging.AppLogger

class WeldeTecPreviewCoroutine(
    private val viewModel: DashboardOffersViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.navigator.loadOffers(viewModel.preferences.subAccount)
        when (result) {
            is FmcOffersUseCase.Result.Success -> viewModel.actionState.value = result.offersUiState
            is FmcOffersUseCase.Result.Error -> AppLogger.d("FMC offer fetching failed cause: $result")
        }
    }
}
