/*
 * Serves the price plan catalog through a one-slot in-memory cache. The first call, or any call
 * with force set, fetches from coroutinesApi on the injected dispatcher, stores the result in
 * catalog and returns it. Later calls return the stored value without a request.
 */
package my.beeline.hub.data.repository.core.priceplanCatalog

import android.annotation.SuppressLint
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.bls.PricePlanCatalog
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl
import logging.AppLogger
import my.beeline.hub.coredata.api.CoroutinesAPI
import app.network4.TelcoApiService

@SuppressLint("CheckResult")
class PriceplanCatalogRepositoryImpl constructor(
    private val coroutinesApi: CoroutinesAPI,
    val api: TelcoApiService,
    val preferences: Preferences,
    gson: Gson,
    private val dispatcher: CoroutineDispatcher
) : BaseRepositoryImpl(gson),
    PricePlanCatalogRepository {

    var catalog: PricePlanCatalog? = null

    override suspend fun getPriceplanCatalog(
        account: String,
        subAccount: String,
        force: Boolean
    ): PricePlanCatalog = withContext(dispatcher) {
        // The property is copied to a local so the nullable var can be smart-cast. The cache
        // ignores account and subAccount, so a call for another account gets the stored catalog
        // unless force is true.
        val cached = catalog
        if (cached != null && !force)
            return@withContext cached

        val response = coroutinesApi.getPriceplanCatalog(account, subAccount, "app")

        AppLogger.log("Kat4XOfferssss: $response")
        catalog = response
        return@withContext response
    }
}
