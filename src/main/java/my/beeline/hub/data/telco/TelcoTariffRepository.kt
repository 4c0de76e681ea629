/*
 * Suspending catalog load whose callers pass no account details.
 */
package my.beeline.hub.data.telco

import app.money.ApiResult
import my.beeline.hub.data.models.bls.PricePlanCatalog

interface TelcoTariffRepository {

    suspend fun loadTariffCatalog(): ApiResult<PricePlanCatalog>
}
