/*
 * Retrofit GET endpoints that fetch the visit slots of an order and assign one of them; both
 * return ApiResult wrappers.
 */
package app.schedule

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.Query

/** Retrofit интерфейс для Fixed Internet API */
interface WeldeTecApi {

    @GET("/fixapplicationbff/findslot")
    suspend fun findSlot(
        @Query("order_id") orderId: Int
    ): ApiResult<WeldeTecVisitDateTimeDto>

    /**
     * Assignment is a GET request, with the chosen slot sent as the district_slot_id query
     * parameter.
     */
    @GET("/fixapplicationbff/assignslot")
    suspend fun assignSlot(
        @Query("order_id") orderId: Int,
        @Query("district_slot_id") slotId: Int
    ): ApiResult<AssignTimeSlotDto>
}
