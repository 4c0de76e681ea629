/*
 * Asks the view model's repository for offers for the stored sub-account. On success it writes the
 * returned offers UI state into the view model's state. On error it only logs and leaves the state
 * unchanged.
 */
package app.pricing

import logging.AppLogger
import weldetec.FmcOffersUseCase

class FmcOffersPreviewFetcher(private val viewModel: PricePlanViewModel) {

    suspend fun fetchOffersPreview() {

        val useCase = viewModel.repository
        val subAccount = viewModel.preferences.subAccount

        when (val result = useCase.loadOffers(subAccount)) {
            is FmcOffersUseCase.Result.Success -> {
                viewModel.state.value = result.offersUiState
            }

            is FmcOffersUseCase.Result.Error -> {
                AppLogger.d("FMC offer fetching failed cause: $result")
            }
        }
    }
}
