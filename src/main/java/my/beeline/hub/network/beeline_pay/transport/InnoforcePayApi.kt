/*
 * Declares suspending Retrofit calls for paying for an Innoforce transport item and fetching a
 * ticket by transaction id, either as parsed data or as a raw PDF body. Every call sends the
 * Authorization header and the app_version, language and login query values, and wraps its outcome
 * in ApiResult.
 */
package my.beeline.hub.network.beeline_pay.transport

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.data.models.beeline_pay.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.beeline_pay.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.beeline_pay.transport.innoforce.InnoforceTicketResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface InnoforcePayApi {

    /**
     * The request object becomes the HTTP body through the converter configured on the Retrofit
     * instance.
     */
    @POST("/v2/innoforce/pay")
    suspend fun innoforcePay(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Body request: InnoforcePayItemRequest
    ): ApiResult<InnoforcePayResponse>

    /**
     * txnId is a Long query parameter, so it is written into the URL.
     */
    @GET("/v2/innoforce/ticket")
    suspend fun getInnoforceTicket(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Query("txnId") txnId: Long
    ): ApiResult<InnoforceTicketResponse>

    /**
     * Takes the same arguments as getInnoforceTicket but returns the unparsed ResponseBody,
     * leaving the caller to read or save the PDF bytes.
     */
    @GET("/v2/innoforce/ticket/pdf")
    suspend fun getInnoforceTicketPdf(
        @Header("Authorization") token: String,
        @Query("app_version") version: String,
        @Query("language") language: String,
        @Query("login") login: String,
        @Query("txnId") txnId: Long
    ): ApiResult<ResponseBody>
}
