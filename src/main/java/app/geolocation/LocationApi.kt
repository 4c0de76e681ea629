package app.geolocation

import TJ.f_2
import TJ.t_2
import app.money.ApiResult
import geolocation.model.GeolocationDto

/**
 * Locations are requested per device, so the result can differ between devices.
 */
interface LocationApi {
    /**
     * Возвращает список локаций
     */
    @f_2("mb-backend/api/v1/p/location/all")
    suspend fun getLocations(
        @t_2("deviceId") deviceId: String,
    ): ApiResult<List<GeolocationDto>>
}
