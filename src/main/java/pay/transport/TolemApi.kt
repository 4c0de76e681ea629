/*
 * Retrofit declarations for tolem transport fares, where rate prices a trip between two zones and
 * pay posts a TolemPayItemRequest. The ticket and its PDF are then fetched by an id. Each call
 * sends the Authorization header as given and the optional app_version, language and login
 * queries, which Retrofit leaves out when null. Paths start with a slash, so they resolve against
 * the host of the base URL.
 */
package pay.transport

import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemPayTicketResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.velviVia.transport.tolem.TolemZone
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Query
import java.math.BigDecimal

interface TolemApi {
    /**
     * fromZone and toZone are turned into query strings by the Retrofit instance's string
     * converter, which by default uses toString().
     */
    @GET("/v2/tolem/rate")
    suspend fun getRate(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Query("fromZone") fromZone: TolemZone,
        @Query("toZone") toZone: TolemZone
    ): ApiResult<TolemRateResponse>

    @POST("/v2/tolem/pay")
    suspend fun pay(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Body reqest: TolemPayItemRequest
    ): ApiResult<TolemPayResponse>

    /**
     * The transaction is sent under the query name "id" as a BigDecimal, unlike InnoforceApi,
     * which sends txnId as a Long.
     */
    @GET("/v2/tolem/ticket")
    suspend fun getTicket(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Query("id") txnID: BigDecimal,
    ): ApiResult<TolemPayTicketResponse>

    /**
     * This returns the PDF as a raw ResponseBody that the caller must read and close.
     */
    @GET("/v2/tolem/ticket/pdf")
    suspend fun getTicketPdf(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Query("id") txnID: BigDecimal,
    ): ApiResult<ResponseBody>
}
