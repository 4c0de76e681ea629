/*
 * Declares a Retrofit interface for two POST analytics calls. Each call sends a link as the "link"
 * query parameter and is a suspend function that returns ApiResult<Unit>.
 */
package my.beeline.hub.bellefen

import my.beeline.hub.core.common.ApiResult
import retrofit2.http.POST
import retrofit2.http.Query

interface BelleFenApi {


    @POST("/api/v1/showcase/analytics/bellefen/activate")
    suspend fun sendActivate(@Query("link") link: String): ApiResult<Unit>


    @POST("api/v1/showcase/analytics/bellefen/delivery")
    suspend fun sendDelivery(@Query("link") link: String): ApiResult<Unit>
}
