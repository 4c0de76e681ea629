/*
 * Declares the Retrofit suspend calls for the SIM-replacement flow, the face-verification step,
 * delivery setup and the delivery dictionaries. Most calls wrap a ScreensDto in ApiResult.
 * getPaymentStatus, getPayment, setDeliveryType and postDeliveryInfo return ScreensDto directly,
 * so under Retrofit's suspend handling a non-2xx status on them is thrown as an HttpException
 * rather than returned. Paths use either a subAccount or an account segment, and the caller must
 * supply the matching identifier.
 */
package selfservice.welrenor

import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.CSEsimSupport
import my.beeline.selfservice.entity.CancelOperation
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.SimInfo
import my.beeline.selfservice.entity.StartProcessCSA
import my.beeline.selfservice.entity.delivery.DeliveryFormData
import app.money.ApiResult
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface WelreNorApi {

    // ── Sub-account (SIM-replace process) ──────────────────────────────────
    @POST("selfservice/sim-replace/v2/{subAccount}/start")
    suspend fun startProcess(
        @Path("subAccount") subAccount: String,
        @Body body: StartProcessCSA,
    ): ApiResult<ScreensDto>

    /**
     * A GET on the bare sub-account path, unlike startProcess, which POSTs a StartProcessCSA body
     * to its /start suffix.
     */
    @GET("selfservice/sim-replace/v2/{subAccount}")
    suspend fun getSubAccount(
        @Path("subAccount") subAccount: String,
    ): ApiResult<ScreensDto>

    /**
     * Same screen model as getSubAccount but read from the process-status suffix, so it can be
     * polled without restarting the flow.
     */
    @GET("selfservice/sim-replace/v2/{subAccount}/process-status")
    suspend fun getProcessStatus(
        @Path("subAccount") subAccount: String,
    ): ApiResult<ScreensDto>

    @POST("selfservice/sim-replace/v2/{subAccount}/validate/sim-number")
    suspend fun validateSimNumber(
        @Path("subAccount") subAccount: String,
        @Body body: SimInfo,
    ): ApiResult<ScreensDto>

    /**
     * A multipart upload: the caller builds the photo part, including its name and media type, and
     * action is sent as a query parameter. This call sits under the identification path, not
     * sim-replace.
     */
    @Multipart
    @POST("selfservice/identification/{account}/verify-face")
    suspend fun verifyFace(
        @Path("account") account: String,
        @Query("action") action: String,
        @Part personPhoto: MultipartBody.Part,
    ): ApiResult<ScreensDto>

    @POST("selfservice/sim-replace/v2/{subAccount}/support/esim")
    suspend fun supportEsim(
        @Path("subAccount") subAccount: String,
        @Body body: CSEsimSupport,
    ): ApiResult<ScreensDto>

    /**
     * Both path segments are required, and the bare ScreensDto return means failures throw instead
     * of arriving wrapped.
     */
    @GET("selfservice/sim-replace/v2/{subAccount}/payment/{customerReference}")
    suspend fun getPaymentStatus(
        @Path("subAccount") subAccount: String,
        @Path("customerReference") customerReference: String,
    ): ScreensDto

    // ── Account-level ──────────────────────────────────────────────────────
    @POST("selfservice/sim-replace/v2/{account}/cancel")
    suspend fun cancelOperation(
        @Path("account") account: String,
    ): ApiResult<CancelOperation>

    /**
     * Same account-level prefix as cancelOperation, but it returns a bare ScreensDto with no path
     * suffix after payment.
     */
    @GET("selfservice/sim-replace/v2/{account}/payment")
    suspend fun getPayment(
        @Path("account") account: String,
    ): ScreensDto

    /**
     * The delivery type is sent as a query parameter on a POST with no body, and it is a free
     * String, not the DeliveryMethod enum.
     */
    @POST("selfservice/sim-replace/v2/{account}/delivery/type")
    suspend fun setDeliveryType(
        @Path("account") account: String,
        @Query("deliveryType") type: String,
    ): ScreensDto

    @GET("selfservice/sim-replace/v2/{account}/delivery/{orderId}")
    suspend fun getDeliveryOrder(
        @Path("account") account: String,
        @Path("orderId") orderId: String,
    ): ApiResult<ScreensDto>

    /**
     * The path segment here is named subAccount, while the delivery calls above use account.
     */
    @POST("selfservice/sim-replace/v2/{subAccount}/delivery-info")
    suspend fun postDeliveryInfo(
        @Path("subAccount") subAccount: String,
        @Body deliveryInfo: DeliveryFormData,
    ): ScreensDto

    // ── Dictionaries ───────────────────────────────────────────────────────
    @GET("telco/delivery/regions")
    suspend fun getDeliveryRegions(): List<Dictionary>

    /**
     * Both dictionary calls use the telco path outside the sim-replace prefix, take no account
     * argument and return plain lists, so any failure throws.
     */
    @GET("telco/delivery/reasons")
    suspend fun getDeliveryReasons(): List<Dictionary>
}
