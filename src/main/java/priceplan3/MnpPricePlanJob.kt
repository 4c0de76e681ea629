package priceplan3

import kotlinx.coroutines.flow.update

class MnpPricePlanJob(
    private val viewModel: PricePlanOfferViewModel,
) {
    suspend operator fun invoke() {
        viewModel.formState.update { it.copy(isLoading = true) }
        // Loading is switched on before the request so the form shows progress while it suspends.
        val result = viewModel.navigator.loadOffers()
        // A success with zero offers also goes to the error branch, with a null error text.
        if (result.offerData.isNotEmpty()) {
            viewModel.formState.update { it.copy(isLoading = false, conditionList = result.offerData, tariffOffer = result.tariff) }
        } else {
            viewModel.formState.update { it.copy(isLoading = false, errorText = result.error) }
        }
    }
}
