/*
 * Retrofit endpoint that fetches delivery regions as Dictionary entries wrapped in ApiResult.
 */
package delivery2

import my.beeline.hub.core.common.ApiResult
import retrofit2.http.GET
import my.beeline.selfservice.entity.Dictionary

interface DeliveryApi {
    @GET("telco/delivery/regions")
    suspend fun getDeliveryRegions(): ApiResult<List<Dictionary>>
}
