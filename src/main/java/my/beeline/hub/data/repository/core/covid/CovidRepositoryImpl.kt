/*
 * Implements CovidRepository as a direct pass-through to CoreApi: the product type and msisdn go
 * to api.getCovidIndex unchanged, and its response is returned as is, with no caching or error
 * mapping.
 */
package my.beeline.hub.data.repository.core.covid

import app.common.base.network.api.CoreApi

import com.google.gson.Gson

import my.beeline.hub.coredata.models.covid.CovidResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.BaseRepositoryImpl

class CovidRepositoryImpl(
        val api: CoreApi,
        val preferences: Preferences,
        gson: Gson
) : BaseRepositoryImpl(gson), CovidRepository {

    /**
     * Any exception thrown by the API call propagates to the calling coroutine.
     */
    override suspend fun getCovidIndex(prodType: String, msisdn: String): CovidResponse = api.getCovidIndex(prodType, msisdn)
}
