package app.data

import app.money.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.StreetDto

/**
 * Bound to one city at construction; a different city needs a new instance.
 */
class StreetsListFunction(
    private val repository: DefaultTorlaNixRepository,
    private val cityId: String,
) {
    suspend operator fun invoke(): ApiResult<List<StreetDto>> {
        return repository.source.getStreets(cityId = cityId)
    }
}
