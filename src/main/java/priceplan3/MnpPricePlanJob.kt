/*
 * Loads offers into the view model's form state, raising the loading flag before the navigator
 * call and clearing it once either offers or an error text arrive.
 */
package priceplan3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class MnpPricePlanJob(
    private val viewModel: PricePlanOfferViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.formState.update { it.copy(isLoading = true) }
        val result = viewModel.navigator.loadOffers()
        // Success is judged by the raw offer list alone, not by whether an error text is present.
        if (result.offerData.isNotEmpty()) {
            viewModel.formState.update { it.copy(isLoading = false, tariffOffer = result.offerData, tariffCardModel = result.tariff) }
        } else {
            viewModel.formState.update { it.copy(isLoading = false, errorText = result.error) }
        }
    }
}
