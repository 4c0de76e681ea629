/*
 * Retrofit declarations for paying transport tickets through the innoforce endpoints and fetching
 * the resulting ticket. Pay posts an InnoforcePayItemRequest, and the txnId then retrieves the
 * ticket as a model or as a raw PDF body. Every call sends the Authorization header exactly as
 * given, plus optional app_version, language and login queries that Retrofit omits when null.
 */
package pay.transport

import app.money.ApiResult
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayItemRequest
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforcePayResponse
import my.beeline.hub.data.models.velviVia.transport.innoforce.InnoforceTicketResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Header
import retrofit2.http.Query

interface InnoforceApi {
    /**
     * A leading slash makes Retrofit resolve the path against the host only, dropping any path in
     * the base URL.
     */
    @POST("/v2/innoforce/pay")
    suspend fun pay(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Body request: InnoforcePayItemRequest
    ): ApiResult<InnoforcePayResponse>

    @GET("/v2/innoforce/ticket")
    suspend fun getTicket(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Query("txnId") txnId: Long
    ): ApiResult<InnoforceTicketResponse>

    /**
     * This returns the raw ResponseBody, so the caller must read and close it.
     */
    @GET("/v2/innoforce/ticket/pdf")
    suspend fun getTicketPdf(
        @Header("Authorization") token: String,
        @Query("app_version", encoded = false) version: String?,
        @Query("language", encoded = false) language: String?,
        @Query("login", encoded = false) login: String?,
        @Query("txnId") txnId: Long
    ): ApiResult<ResponseBody>
}
