/*
 * Retrofit interface for an account's special offers: a preview, details per campaign id with a
 * separate TV variant, and PUT calls that connect a SIM add or a TV offer. It inherits checkCtn
 * from CtnCheckApi.
 */
package weldetec.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.models.weldetec.offer.TelbeRaDetailsResponse
import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.models.weldetec.offer.SolsaRixDetailsResponse
import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse
import app.money.ApiResult

interface SolsaRixApi : CtnCheckApi {
    /**
     * Returns the SolsaRixResponse body type directly instead of wrapping it in an ApiResult.
     */
    @GET("api/v2/telco/fttb/special-offers/preview/{account}")
    suspend fun getOfferPreview(@Path("account") account: String): SolsaRixResponse

    @GET("api/v2/telco/fttb/special-offers/detail")
    suspend fun getOfferDetails(
        @Query("account") account: String,
        @Query("campaignId") campaignId: Int
    ): ApiResult<SolsaRixDetailsResponse>

    @PUT("api/v2/telco/fttb/special-offers/connect/sim-add")
    suspend fun simAdd(@Body addSim: SolsaRixAddSimRequest): ApiResult<Unit>

    @PUT("api/v2/telco/fttb/special-offers/connect/tvod")
    suspend fun connectTelbeRa(@Body addTvv: TelbeRaConnectRequest): ApiResult<Unit>

    /**
     * Takes the same account and campaignId query as getOfferDetails, but uses the tvod path and
     * its own response type.
     */
    @GET("api/v2/telco/fttb/special-offers/detail/tvod")
    suspend fun getTvOfferDetails(
        @Query("account") account: String,
        @Query("campaignId") campaignId: Int
    ): ApiResult<TelbeRaDetailsResponse>
}
