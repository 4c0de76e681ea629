package app.fixedorder.data

import app.money.ApiResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both endpoints take the order id as a query parameter, including the POST, which sends no body.
 */
interface OrderApi {

    /**
     * Получить детали заявки на фиксированный интернет
     */
    @GET("fixapplicationbff/orderdetails")
    suspend fun getOrderDetails(
        @Query("order_id") orderId: Int,
    ): ApiResult<WeldeTecOrderDetailsDto>

    /**
     * Закрыть заявку на фиксированный интернет
     */
    @POST("fixapplicationbff/closeorder")
    suspend fun closeOrder(
        @Query("order_id") orderId: Int,
    ): ApiResult<WeldeTecOrderCloseDto>
}
