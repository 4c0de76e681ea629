/*
 * Loads the dashboard offers in two steps. If no offer data is known yet, it first waits for the
 * fixed internet preview load. It then builds offers from the price plan card's bundles.
 */
package app.dashboard2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DataLoadCoroutine(
    private val viewModel: DashboardOffersViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pricePlan = viewModel.dashboard?.pricePlan
        val bundles = pricePlan?.fmcCard?.bundles
        // Fixed internet offers are loaded first when none are known yet.
        if (viewModel.actionState.value.offer.data.isEmpty()) {
            // The preview runs as its own job in the view model scope, and join suspends here
            // until it finishes, so the offers below are built only afterwards.
            viewModel.viewModelScope.launch(
                block = WeldeTecPreviewCoroutine(viewModel)
            ).join()
        }
        // A null list and an empty list both go to buildFttbOffer, and the price plan passed there
        // may itself be null.
        if (!bundles.isNullOrEmpty()) {
            viewModel.buildOffers(bundles, pricePlan, ArrayList(), LinkedHashSet())
        } else {
            viewModel.buildFttbOffer(pricePlan, ArrayList())
        }
    }
}
