/*
 * Loads the price plan catalog once, when the view model is created, and exposes the result as a
 * state flow that starts in Loading. The repository's LiveData is turned into a flow. Any thrown
 * failure becomes an ERROR resource, and collection stops at the first SUCCESS or ERROR result.
 * Analytics then receives the API error details. After that the state becomes Error when no data
 * arrived, or Success with the categories sorted by priority, which is also saved to preferences.
 */
package my.beeline.hub.ui.main.offers.priceplan

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.VelveRiaAnalytics
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.custom.Status
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.network.ApiException
import my.beeline.hub.ui.common.base.BaseViewModel
import timber.log.Timber

class PricePlanCategoryDetailedListViewModel(
    private val preferences: Preferences,
    private val offerRepository: OfferRepository,
    private val velveRiaAnalytics: VelveRiaAnalytics
) : BaseViewModel() {
    /**
     * Observers of pricePlanCatalogFlow receive one of these three states. Error may hold a null
     * exception when the resource carried none.
     */
    sealed class PricePlanCatalogState {
        object Loading : PricePlanCatalogState()

        class Success(val catalog: PricePlanCatalog) : PricePlanCatalogState()

        class Error(val error: Exception?) : PricePlanCatalogState()
    }

    private val mutableCatalogState =
        MutableStateFlow<PricePlanCatalogState>(PricePlanCatalogState.Loading)

    val pricePlanCatalogFlow: StateFlow<PricePlanCatalogState> = mutableCatalogState.asStateFlow()

    init {
        viewModelScope.launch {
            val resource = offerRepository
                .getPriceplanCatalog(preferences.phoneNumber, preferences.subAccount)
                .asFlow()
                .catch { throwable ->
                    Timber.e("getVelveRia error $throwable")
                    // Wrapping the throwable in RuntimeException means it is never an
                    // ApiException, so analytics gets null error text and null status for these
                    // failures.
                    emit(Resource(Status.ERROR, null, null, RuntimeException(throwable)))
                }
                .first { it.status == Status.SUCCESS || it.status == Status.ERROR }

            val apiException = resource.exception as? ApiException

            velveRiaAnalytics.sendVelveRiaCatalogLoad(
                errorText = apiException?.responseError?.message,
                status = apiException?.responseCode
            )

            val data = resource.data

            // Only the presence of data is checked here, so an ERROR resource that still carries
            // data takes the Success branch.
            if (data == null) {
                mutableCatalogState.emit(PricePlanCatalogState.Error(error = resource.exception))
            } else {
                // Product categories are shown in ascending priority order
                val sortedProductCategories = data.productCategories?.sortedBy { it.priority }

                val catalog = PricePlanCatalog(
                    notifications = data.notifications,
                    productCategories = sortedProductCategories,
                    offers = data.offers,
                    constructors = data.constructors
                )
                mutableCatalogState.emit(PricePlanCatalogState.Success(catalog))
                // The catalog is saved to preferences only after Success is emitted, so a failed
                // load leaves the stored catalog unchanged.
                preferences.pricePlanCatalog = catalog
            }
        }
    }
}
