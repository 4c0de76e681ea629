/*
 * Retrofit service for diagnostic endpoints covering IMS checks and orders, full scans, support
 * cases, unblock status, extra-traffic SOCs and visit time slots. Each function is a suspend call;
 * Retrofit fills the braced path segments from the @Path arguments, URL-encoding them, and
 * serializes @Body objects with the converter configured on its instance. Functions typed with a
 * plain model return the decoded body directly, while getSlots hands back the whole HTTP response.
 */
package diagnostic.api

import app.money.ApiResult
import retrofit2.Response as ApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import my.beeline.android.syritro.api.model.SyriTroCaseCreationBody as CaseCreationBody
import my.beeline.android.syritro.api.model.SyriTroCaseCreationResponse as CaseCreationResponse
import my.beeline.android.syritro.api.model.SyriTroImsDetailsResponse as ImsDetailsResponse
import timeslot.SyriTroOrderAssignTimeSlotBody as OrderAssignTimeSlotBody
import app.timeslot.OrderCreationResponse
import app.timeslot.OrderTimeSlotsBody
import app.timeslot.TimeSlotAssignResponse
import app.timeslot.TimeSlotsResponse
import app.timeslot.TrafficCompensationBody
import syritro.SyriTroFullscanResult
import my.beeline.android.syritro.features.block.model.SyriTroUnblockResult as UnblockStatusResponse

interface DiagnosticApi {

    @POST("fttb-diagnostic/ims/{login}")
    suspend fun startImsCheck(@Path("login") login: String): OrderCreationResponse

    /**
     * The body is decoded straight into the fullscan result, so an error status surfaces as an
     * HttpException thrown from the suspend call.
     */
    @GET("fttb-diagnostic/v2/fullscan/{login}")
    suspend fun getFullScan(@Path("login") login: String): SyriTroFullscanResult

    @GET("fttb-diagnostic/ims/v2/{order_id}")
    suspend fun getImsByOrder(@Path("order_id") orderId: Int): ImsDetailsResponse

    @POST("fttb-diagnostic/case/{login}")
    suspend fun createCase(
        @Path("login") login: String,
        @Body body: CaseCreationBody
    ): CaseCreationResponse

    /**
     * Typed as ApiResult<Unit> rather than a bare model; turning the response into that wrapper
     * depends on the adapters or converters registered on the Retrofit instance.
     */
    @POST("fttb-diagnostic/ims/add-soc")
    suspend fun addSoc(@Body body: TrafficCompensationBody): ApiResult<Unit>

    @GET("fttb-diagnostic/unblock/{login}")
    suspend fun getUnblockStatus(
        @Path("login") login: String
    ): UnblockStatusResponse

    @POST("fttb-diagnostic/ims/assign")
    suspend fun assignIms(
        @Body body: OrderAssignTimeSlotBody
    ): TimeSlotAssignResponse

    /**
     * Wrapped in Response so callers can check the HTTP code and read the body, which is null on
     * failure, without an exception being thrown for error statuses.
     */
    @POST("fttb-diagnostic/ims/slots")
    suspend fun getSlots(
        @Body body: OrderTimeSlotsBody
    ): ApiResponse<TimeSlotsResponse>

}
