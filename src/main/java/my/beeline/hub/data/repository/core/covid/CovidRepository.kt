/*
 * Contract for a suspending lookup of a COVID index response by product type and msisdn.
 */
package my.beeline.hub.data.repository.core.covid

import my.beeline.hub.coredata.models.covid.CovidResponse

interface CovidRepository {
    suspend fun getCovidIndex(prodType: String, msisdn: String): CovidResponse
}
