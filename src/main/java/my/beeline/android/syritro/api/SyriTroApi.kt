/*
 * Declares the HTTP calls that Retrofit turns into suspend functions for line diagnostics,
 * unblocking, time-slot lookup and assignment, order and case creation, order details and traffic
 * compensation. Login and order id values are placed into URL path segments, and body models are
 * serialized by the converter set on the Retrofit instance. Most methods return the decoded body
 * directly, so a non-2xx status surfaces as an exception from the suspend call.
 */
package my.beeline.android.syritro.api

import my.beeline.android.syritro.api.model.SyriTroCaseCreationBody
import my.beeline.android.syritro.api.model.SyriTroCaseCreationResponse
import my.beeline.android.syritro.api.model.SyriTroImsDetailsResponse
import timeslot.SyriTroOrderAssignTimeSlotBody
import app.timeslot.TimeSlotAssignResponse as SyriTroOrderAssignTimeSlotResponse
import app.timeslot.OrderCreationResponse as SyriTroOrderCreationResponse
import app.timeslot.OrderTimeSlotsBody as SyriTroOrderGetTimeSlotsBody
import app.timeslot.TrafficCompensationBody as SyriTroRequestTrafficCompensationBody
import my.beeline.android.syritro.api.model.SyriTroTimeSlotsResponse
import my.beeline.android.syritro.features.block.model.SyriTroUnblockResult
import my.beeline.android.syritro.features.diagnostic.model.SyriTroFullscanResult
import my.beeline.hub.core.common.ApiResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SyriTroApi {

    /**
     * The leading slash makes every path here resolve from the host root, dropping any path part
     * of the base URL.
     */
    @GET("/fttb-diagnostic/v2/fullscan/{login}")
    suspend fun fullScan(@Path("login") login: String): SyriTroFullscanResult

    @GET("/fttb-diagnostic/unblock/{login}")
    suspend fun unblock(@Path("login") login: String): SyriTroUnblockResult

    /**
     * Returns the raw Response, so a failed status does not throw here; callers must check the
     * status and handle a null body.
     */
    @POST("/fttb-diagnostic/ims/slots")
    suspend fun getTimeSlots(@Body body: SyriTroOrderGetTimeSlotsBody): Response<SyriTroTimeSlotsResponse>

    @POST("/fttb-diagnostic/ims/assign")
    suspend fun assignTimeSlot(@Body body: SyriTroOrderAssignTimeSlotBody): SyriTroOrderAssignTimeSlotResponse

    @POST("/fttb-diagnostic/ims/{login}")
    suspend fun createImsOrder(@Path("login") login: String): SyriTroOrderCreationResponse

    @POST("/fttb-diagnostic/case/{login}")
    suspend fun createCase(
        @Path("login") login: String,
        @Body body: SyriTroCaseCreationBody
    ): SyriTroCaseCreationResponse

    @GET("/fttb-diagnostic/ims/v2/{order_id}")
    suspend fun getImsDetails(@Path("order_id") orderId: Int): SyriTroImsDetailsResponse

    /**
     * Unlike the other calls, the result is wrapped in ApiResult, so its handling depends on the
     * adapters and converters registered for this service.
     */
    @POST("/fttb-diagnostic/ims/add-soc")
    suspend fun requestTrafficCompensation(@Body body: SyriTroRequestTrafficCompensationBody): ApiResult<Unit>

}
