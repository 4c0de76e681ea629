/*
 * Adapts LocationApi to GeolocationSource by calling the endpoint and converting its result into
 * domain Geolocation values. Failures are rebuilt with the same code and message, or the same
 * exception, while successful DTO lists are mapped item by item.
 */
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
     * Null DTO fields become empty strings, so a DTO with code null and name "Center" yields
     * Geolocation(code = "", name = "Center", shopSlug = "").
     */
    override suspend fun getAllLocations(deviceId: String): ApiResult<List<Geolocation>> =
        when (val result = api.getLocations(deviceId)) {
            is Failure -> Failure(result.code, result.message)
            is Failure2 -> Failure2(result.e)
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
            // ApiResult is not sealed here; Success, Failure and Failure2 are its only results.
            else -> Failure2(IllegalStateException("Unknown result: $result"))
        }
}
