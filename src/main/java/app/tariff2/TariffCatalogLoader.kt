package app.tariff2

import api.ApiError
import api.ApiFailure
import api.ApiSuccess
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import app.offers.OfferMapper
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.telco.TelcoTariffRepository
import app.shop.model.TariffCardModelUpdated

class TariffCatalogLoader(
    private val repository: TelcoTariffRepository,
    private val mapper: OfferMapper
) {

    /**
     * EmptyOffers is separate from Success so callers can handle an empty catalog without checking
     * for an empty list.
     */
    sealed interface CatalogResult {
        data class Success(
            val tariffCardsList: PersistentList<TariffCardModelUpdated>,
            val offersList: List<OfferData>?
        ) : CatalogResult

        data object EmptyOffers : CatalogResult

        data class Error(val message: String?) : CatalogResult
    }

    suspend fun loadOffers(): CatalogResult {
        return when (val result = repository.loadTariffCatalog()) {
            is ApiSuccess -> {
                processSuccessResult(result.value)
            }
            is ApiFailure -> {
                // ApiFailure carries a message from the server, while ApiError wraps a thrown
                // exception and falls back to its localized message, which may be null.
                CatalogResult.Error(result.message)
            }
            is ApiError -> {
                CatalogResult.Error(result.throwable.localizedMessage)
            }
        }
    }

    private fun processSuccessResult(catalog: PricePlanCatalog): CatalogResult {
        val offers = catalog.offers

        // Both a null and an empty offers list give EmptyOffers, so Success always holds at least
        // one card.
        if (offers?.isNotEmpty() != true) {
            return CatalogResult.EmptyOffers
        }

        // Cards keep the order of the offers, so index i of tariffCardsList matches offersList[i].
        val tariffCards = offers.map {
            mapper.map(it)
        }.toPersistentList()

        return CatalogResult.Success(
            tariffCardsList = tariffCards,
            offersList = offers
        )
    }
}
