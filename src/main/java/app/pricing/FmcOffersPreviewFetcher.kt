package app.pricing

import logging.AppLogger
import weldetec.FmcOffersUseCase

class FmcOffersPreviewFetcher(private val viewModel: PricePlanViewModel) {

    suspend fun fetchOffersPreview() {

        val useCase = viewModel.repository
        val subAccount = viewModel.preferences.subAccount

        when (val result = useCase.loadOffers(subAccount)) {
            is FmcOffersUseCase.Result.Success -> {
                // Only the first successful result is stored; if state already holds a value, the
                // compareAndSet fails and the new offers are dropped.
                viewModel.state.compareAndSet(null, result.offersUiState)
            }

            is FmcOffersUseCase.Result.Error -> {
                // Errors are only logged, so state stays as it was and callers see no failure.
                AppLogger.d("FMC offer fetching failed cause: $result")
            }
        }
    }
}
