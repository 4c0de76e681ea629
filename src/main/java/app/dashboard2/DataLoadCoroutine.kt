package app.dashboard2

import androidx.lifecycle.viewModelScope
import app.async.TaskScope

/**
 * Loads fixed internet offers if needed, then shows bundle or price plan offers.
 */
class DataLoadCoroutine(
    private val viewModel: DashboardOffersViewModel,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val pricePlan = viewModel.dashboard?.pricePlan
        val bundles = pricePlan?.fmcCard?.bundles
        // Fixed internet offers are loaded first when none are known yet.
        if (viewModel.fmcOffersState.value.offers.items.isEmpty()) {
            // join() makes the offer display wait until the preview load has finished.
            CoroutineBuilders.launchTask(
                viewModel.viewModelScope,
                block = WeldeTecPreviewCoroutine(viewModel)
            ).join()
        }
        // Bundles that are null or empty fall back to the plain price plan offers.
        if (!bundles.isNullOrEmpty()) {
            viewModel.showBundleOffers(bundles, pricePlan, ArrayList(), LinkedHashSet())
        } else {
            viewModel.showPricePlanOffers(pricePlan, ArrayList())
        }
    }
}
