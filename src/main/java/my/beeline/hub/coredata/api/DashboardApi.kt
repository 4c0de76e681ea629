/*
 * Retrofit endpoints for the dashboard: the full dashboard, which defaults to the "app" channel,
 * and the superpower status from a v3 path.
 */
package my.beeline.hub.coredata.api

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.dashboard.DashboardResponse
import my.beeline.hub.data.models.superpower.SuperPowerStatus
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DashboardApi {
    @GET("telco/v2/{account}/accounts/{subAccount}/dashboard")
    suspend fun getDashboard(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
        @Query("blsChannelId") blsChannelId: String = "app"
    ): DashboardResponse

    /**
     * Returns ApiResult rather than a bare model, so Retrofit needs a registered converter or call
     * adapter that can produce that type.
     */
    @GET("telco/v3/dashboard/{account}/accounts/{subAccount}/superpower")
    suspend fun getSuperPowerInfo(
        @Path("account") account: String,
        @Path("subAccount") subAccount: String,
    ): ApiResult<SuperPowerStatus>
}
