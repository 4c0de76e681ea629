/*
 * Loads the tariff price plan catalog from the repository and turns the outcome into a
 * CatalogResult. A catalog with offers is mapped card by card through OfferMapper. A catalog
 * without offers and each of the two failure kinds get their own result variant, and any other
 * result type is reported as an error with no message.
 */
package app.tariff2

import app.money.Failure
import app.money.Failure2
import app.money.Success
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
     * Success keeps the mapped cards and the raw offers together, with one card per offer in the
     * same order.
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
            is Success -> {
                processSuccessResult(result.value)
            }
            is Failure -> {
                // Failure carries a message from the server, while Failure2 wraps a thrown
                // exception and falls back to its localized message, which may be null.
                CatalogResult.Error(result.message)
            }
            is Failure2 -> {
                // The localized message can be null, and the resulting error then has no message.
                CatalogResult.Error(result.error.localizedMessage)
            }
            else -> CatalogResult.Error(null)
        }
    }

    private fun processSuccessResult(catalog: PricePlanCatalog): CatalogResult {
        val offers = catalog.offers

        // Both a null and an empty offers list end here. Past this check, offers is known to be
        // non-null.
        if (offers?.isNotEmpty() != true) {
            return CatalogResult.EmptyOffers
        }

        // Maps the offers in list order, so card index i belongs to offer index i.
        val tariffCards = offers.map {
            mapper.mapOffer(it)
        }.toPersistentList()

        return CatalogResult.Success(
            tariffCardsList = tariffCards,
            offersList = offers
        )
    }
}
