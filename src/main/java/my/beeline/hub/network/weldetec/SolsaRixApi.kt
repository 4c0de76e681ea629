/*
 * Declares Retrofit calls for FTTB special offers: previewing offers for an account, loading an
 * offer's details by campaign id, and connecting a SIM or TV add-on. It extends CheckCtnApi, so
 * numbers can be checked through the same service. Preview returns its response directly and
 * simAdd returns nothing, so both report failure by throwing, while the other calls wrap their
 * outcomes in ApiResult.
 */
package my.beeline.hub.network.weldetec

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest
import my.beeline.hub.data.models.weldetec.offer.TelbeRaDetailsResponse
import my.beeline.hub.data.models.weldetec.offer.SolsaRixAddSimRequest
import my.beeline.hub.data.models.weldetec.offer.SolsaRixDetailsResponse
import my.beeline.hub.data.models.weldetec.offer.SolsaRixResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SolsaRixApi : CheckCtnApi {

    @GET("/api/v2/telco/fttb/special-offers/preview/{account}")
    suspend fun specialOfferPreview(@Path("account") account: String): SolsaRixResponse

    /**
     * The account and campaignId go in the query string, not the path.
     */
    @GET("/api/v2/telco/fttb/special-offers/detail")
    suspend fun getSpecialOfferDetail(
        @Query("account") account: String,
        @Query("campaignId") campaignId: Int
    ): ApiResult<SolsaRixDetailsResponse>

    /**
     * Has no return type, so success is known only when the call completes without throwing.
     */
    @PUT("/api/v2/telco/fttb/special-offers/connect/sim-add")
    suspend fun simAdd(@Body addSim: SolsaRixAddSimRequest)

    /**
     * Takes the same query pair as getSpecialOfferDetail but uses the tvod path and parses a
     * different response type.
     */
    @GET("/api/v2/telco/fttb/special-offers/detail/tvod")
    suspend fun getAddTvSpecialOfferDetail(
        @Query("account") account: String,
        @Query("campaignId") campaignId: Int
    ): ApiResult<TelbeRaDetailsResponse>

    /**
     * Returns ApiResult<Unit>, unlike simAdd.
     */
    @PUT("/api/v2/telco/fttb/special-offers/connect/tvod")
    suspend fun connectTelbeRa(@Body addTvv: TelbeRaConnectRequest): ApiResult<Unit>

}
