/*
 * Fetches number purchase process status as a raw Response, so non-2xx codes do not throw.
 */
package my.beeline.selfservice.network

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET

interface SelfServiceApi {
    @GET("selfservice/api/v1/number-purchase/process-status")
    suspend fun checkNumberPurchaseStatus(): Response<ResponseBody>
}
