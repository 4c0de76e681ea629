/*
 * Fetches the price plan catalog through CoroutinesApi on the injected dispatcher and keeps the
 * last result in memory. The first call, or any call with force set, fetches and stores it; other
 * calls return the stored catalog. One stored value serves every account, so account and
 * subAccount only matter when a fetch happens.
 */
package my.beeline.hub.data.repository.core.priceplan_catalog

import priceplan.PriceplanApi
import android.annotation.SuppressLint
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.AppLogger
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import network.CoroutinesApi

@SuppressLint("CheckResult")
class PriceplanCatalogRepositoryImpl(
    private val coroutinesApi: CoroutinesApi,
    val api: PriceplanApi,
    val preferences: Preferences,
    gson: Gson,
    private val dispatcher: CoroutineDispatcher
) : BaseRepositoryImpl(gson), PricePlanCatalogRepository {

    /**
     * Assigned only after a fetch returns, so a failing fetch leaves the previous catalog in
     * place.
     */
    var catalog: PricePlanCatalog? = null

    override suspend fun getPriceplanCatalog(
        account: String,
        subAccount: String,
        force: Boolean
    ): PricePlanCatalog {
        return withContext(dispatcher) {
            // The cached catalog is reused unless it is missing or a refresh is forced
            if(catalog == null || force) {
                val pricePlanCatalog = coroutinesApi.fetchPriceplanCatalog(account, subAccount, "app")
                AppLogger.log("Kat4XOfferssss: $pricePlanCatalog")
                catalog = pricePlanCatalog

                catalog!!
            } else {
                catalog!!
            }
        }
    }
}
