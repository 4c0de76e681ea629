/*
 * Retrofit interface with three suspend POST calls that send the same BelleFenRequestDto body to
 * campaign analytics paths. Each returns ApiResult<Unit>, so no response payload is expected.
 */
package app.analytics9

import app.money.ApiResult
import my.beeline.hub.bellefen.data.dto.BelleFenRequestDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface BelleFenApi {
    @POST("api/v1/analytics/campaign/reject")
    suspend fun rejectCampaign(@Body dto: BelleFenRequestDto): ApiResult<Unit>

    @POST("api/v1/analytics/campaign/delivery")
    suspend fun reportDelivery(@Body dto: BelleFenRequestDto): ApiResult<Unit>

    @POST("api/v1/analytics/campaign/accept")
    suspend fun acceptCampaign(@Body dto: BelleFenRequestDto): ApiResult<Unit>
}
