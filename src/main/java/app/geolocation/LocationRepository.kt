package app.geolocation

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import location.Geolocation

internal class LocationRepository(
    private val api: LocationApi,
) : GeolocationSource {

    /**
     * Each failure kind is passed through unchanged; only success data is mapped to the domain
     * model.
     */
    override suspend fun getAllLocations(deviceId: String): ApiResult<List<Geolocation>> =
        when (val result = api.getLocations(deviceId)) {
            is Failure -> Failure(code = result.code, message = result.message)
            is Failure2 -> Failure2(cause = result.cause)
            is Success ->
                Success(
                    data = result.data.map { dto ->
                        Geolocation(
                            code = dto.code.orEmpty(),
                            name = dto.name.orEmpty(),
                            shopSlug = dto.shopSlug.orEmpty(),
                        )
                    },
                )
        }
}
