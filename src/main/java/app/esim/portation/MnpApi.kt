/*
 * Retrofit suspend endpoints for the number-porting flow under selfservice/api/v2/mnp: submit eSIM
 * support data, start the process, activate a temporary number, send delivery details, poll the
 * process status and fetch the eSIM certificate. No call takes a path parameter; the only inputs
 * are the request bodies.
 */
package app.esim.portation

import app.money.ApiResult
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.data.DeliveryInfo
import my.beeline.selfservice.entity.EsimData
import my.beeline.selfservice.entity.EsimSupport
import my.beeline.selfservice.entity.StartProcessMNP
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import okhttp3.ResponseBody

interface MnpApi {

    @POST("selfservice/api/v2/mnp/support/esim")
    suspend fun submitEsimSupport(@Body body: EsimSupport): ApiResult<MessageScreen>

    /**
     * Returns MessageScreen unwrapped, unlike the other calls here, so a failed request is not
     * reported through an ApiResult.
     */
    @POST("selfservice/api/v2/mnp/start")
    suspend fun startMnp(@Body body: StartProcessMNP): MessageScreen

    @POST("selfservice/api/v2/mnp/activate-temp-number")
    suspend fun activateTempNumber(): ApiResult<MessageScreen>

    @POST("selfservice/api/v2/mnp/delivery-info")
    suspend fun sendDeliveryInfo(@Body deliveryInfo: DeliveryInfo): ApiResult<MessageScreen>

    /**
     * The status arrives as a raw ResponseBody, so parsing is left to the caller.
     */
    @GET("selfservice/api/v2/mnp/process-status")
    suspend fun getProcessStatus(): ApiResult<ResponseBody>

    @GET("selfservice/api/v2/mnp/esim/certificate")
    suspend fun getEsimCertificate(): ApiResult<EsimData>
}
