/*
 * A Retrofit call that fetches the number-purchase process status as a raw, unparsed response
 * body.
 */
package selfservice.welrenor

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET

interface ProcessStatusApi {

    @GET("selfservice/api/v1/number-purchase/process-status")
    suspend fun getNumberPurchaseProcessStatus(): Response<ResponseBody>
}
