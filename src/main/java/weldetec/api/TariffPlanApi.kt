/*
 * Fetches tariff plan data for a sub-account. The leading slash makes Retrofit resolve the path
 * from the host root.
 */
package weldetec.api

import retrofit2.http.GET
import retrofit2.http.Path
import my.beeline.hub.data.models.weldetec.WeldeTecTariffPlanResponse
import app.money.ApiResult

interface TariffPlanApi {
    @GET("/api/tariff/{account}/accounts/{subAccount}")
    suspend fun getTariffPlan(
        @Path("subAccount") subAccount: String
    ) : ApiResult<WeldeTecTariffPlanResponse>
}
