/*
 * Declares the Retrofit GET endpoint that loads every location for a device id as an ApiResult of
 * DTOs.
 */
package app.geolocation

import app.money.ApiResult
import geolocation.model.GeolocationDto
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationApi {
    /**
     * Возвращает список локаций
     */
    @GET("mb-backend/api/v1/p/location/all")
    suspend fun getLocations(
        @Query("deviceId") deviceId: String,
    ): ApiResult<List<GeolocationDto>>
}
