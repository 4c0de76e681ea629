/*
 * Loads the price plan catalog once for PricePlanListViewModel, sends an analytics event about the
 * outcome, and then puts either an error state or a loaded state into the view model's state flow.
 * The repository's LiveData is turned into a flow. Any exception thrown upstream becomes an ERROR
 * resource, and the first SUCCESS or ERROR resource ends collection, so LOADING values are
 * skipped. On success the categories are sorted by priority, and the rebuilt catalog is both
 * emitted and stored in preferences.
 */
package app.priceplan.detail

import androidx.lifecycle.asFlow
import app.priceplan.detail.PricePlanListViewModel.ViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.ProductCategory
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.network.ApiException
import timber.log.Timber
import java.util.Comparator

internal class LoadPricePlanCatalogCoroutine(
    private val viewModel: PricePlanListViewModel
) {
    suspend operator fun invoke() {

        val catalogFlow: Flow<Resource<PricePlanCatalog>> = viewModel.offerRepository.getPriceplanCatalog(
            account = viewModel.preferences.phoneNumber, viewModel.preferences.subAccount
        )
            .asFlow()
            .catch(ResourceErrorHandler()::invoke)

        // first suspends until a non-LOADING resource arrives and then stops collecting; if the
        // flow ends without one, first throws NoSuchElementException.
        val catalogResource = catalogFlow.first(SuccessFilter()::invoke)

        // Only an ApiException gives a title and status; any other exception, including the
        // RuntimeException built by the catch handler, leaves both null in the event.
        val e = catalogResource.exception as? ApiException
        val title = e?.responseError?.message
        val status = e?.responseCode

        viewModel.scope.trackEvent(
            eventName = "ppListed", mapOf(
                "title" to title, "status" to status
            )
        )

        val catalog = catalogResource.data

        // Null data is treated as an error whatever the status, so a SUCCESS resource without data
        // also ends in ErrorState.
        if (catalog == null) {
            Timber.d("PricePlanCatalog is ${catalogResource.exception}")
            viewModel.mutableState.emit(ViewState.ErrorState(catalogResource.exception))
        } else {
            val sortedCategories =
                catalog.productCategories?.sortedWith(PriorityComparator())
            val prepared = PricePlanCatalog(
                catalog.notifications,
                sortedCategories,
                catalog.offers,
                catalog.constructors
            )
            viewModel.mutableState.emit(ViewState.LoadedState(prepared))
            // The same prepared catalog that was emitted is kept in preferences.
            viewModel.preferences.pricePlanCatalog = prepared
        }
    }


    private inner class PriorityComparator : Comparator<ProductCategory> {
        override fun compare(o1: ProductCategory, o2: ProductCategory): Int {
            // compareValues puts null priorities before any non-null one, so priorities 2, null, 1
            // sort to null, 1, 2; sortedWith is stable, so equal priorities keep their catalog
            // order.
            return compareValues(o1.priority, o2.priority)
        }
    }

    private inner class ResourceErrorHandler {
        suspend operator fun invoke(
            collector: FlowCollector<Resource<PricePlanCatalog>>, cause: Throwable
        ) {
            Timber.d("getVelveRia error $cause")
            val data = Resource<PricePlanCatalog>(Status.ERROR, null, null, RuntimeException(cause))
            collector.emit(data)
        }
    }

    private inner class SuccessFilter {
        operator fun invoke(data: Resource<PricePlanCatalog>): Boolean {
            // Both SUCCESS and ERROR end the wait in first; only LOADING is skipped.
            return when (data.status) {
                Status.SUCCESS -> true
                Status.ERROR -> true
                Status.LOADING -> false
            }
        }
    }

}
