/*
 * Declares suspending Retrofit calls for the Tolem transport flow: quoting a rate between two
 * zones, paying for an item, and fetching a ticket by transaction id as parsed data or as a raw
 * PDF body. Every call sends the Authorization header and the app_version, language and login
 * query values, and wraps its outcome in ApiResult.
 */
package my.beeline.hub.network.beeline_pay.transport

import java.math.BigDecimal
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemPayItemRequest
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemPayResponse
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemPayTicketResponse
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemRateResponse
import my.beeline.hub.data.models.beeline_pay.transport.tolem.TolemZone
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The ticket and PDF calls send the transaction id as the query parameter id with type BigDecimal,
 * unlike the Long txnId used for Innoforce. Retrofit writes non-String query values such as
 * TolemZone and BigDecimal into the URL through its string conversion, which falls back to
 * toString().
 */
interface TolemPayApi {
    /* get Tolem rate */
    @GET("/v2/tolem/rate")
    suspend fun getTolemRate(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Query("fromZone") fromZone: TolemZone,
        @Query("toZone") toZone: TolemZone
    ): ApiResult<TolemRateResponse>

    /* pay tolem */
    @POST("/v2/tolem/pay")
    suspend fun payTolem(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Body reqest: TolemPayItemRequest
    ): ApiResult<TolemPayResponse>

    /* get tolem ticket */
    @GET("/v2/tolem/ticket")
    suspend fun getTolemTicket(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Query("id") txnID: BigDecimal
    ): ApiResult<TolemPayTicketResponse>

    /* get tolem ticket pdf */
    @GET("/v2/tolem/ticket/pdf")
    suspend fun getTolemTicketPdf(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Query("id") txnID: BigDecimal
    ): ApiResult<ResponseBody>
}
