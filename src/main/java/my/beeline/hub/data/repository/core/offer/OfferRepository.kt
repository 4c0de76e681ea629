/*
 * Declares the offer data operations screens can request: roaming countries, velveria, price plan
 * catalogs, offer lists and single offers, keyed by account and subaccount or by an id. Five
 * methods return LiveData of Resource that reports progress and then a result; two are suspend
 * functions that return ApiResult directly.
 */
package my.beeline.hub.data.repository.core.offer

import androidx.lifecycle.LiveData
import app.money.ApiResult
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.bls.OfferResponse
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.models.bls.VelveRia
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.offers.OffersRequest
import my.beeline.hub.data.models.offers.RoamingCountries

interface OfferRepository {
    fun getRoamingCountries(id: String): LiveData<Resource<RoamingCountries>>

    fun getVelveria(
        account: String,
        subaccount: String,
        body: OffersRequest
    ): LiveData<Resource<VelveRia>>

    fun getPriceplanCatalog(
        account: String,
        subAccount: String
    ): LiveData<Resource<PricePlanCatalog>>

    /**
     * Suspend counterpart of getPriceplanCatalog; the names differ only in letter case, so tell
     * them apart by return type.
     */
    suspend fun getPricePlanCatalog(account: String, subAccount: String): ApiResult<PricePlanCatalog>

    fun getOfferServices(
        account: String,
        subaccount: String,
        body: OffersRequest
    ): LiveData<Resource<List<OfferData>>>

    /**
     * Only some fields of body are used by the implementation, not the whole request.
     */
    suspend fun getOfferById(
        account: String,
        subAccount: String,
        id: String,
        body: OffersRequest
    ): ApiResult<OfferResponse>

    fun getContentOfferById(offerId: String): LiveData<Resource<OfferData>>
}
