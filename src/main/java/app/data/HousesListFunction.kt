package app.data

import app.money.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.HouseDto

/**
 * City and street are fixed at construction, so each address selection needs its own instance.
 */
class HousesListFunction(
    private val repository: DefaultTorlaNixRepository,
    private val cityId: String,
    private val streetId: String,
) {
    suspend operator fun invoke(): ApiResult<List<HouseDto>> {
        return repository.source.getHouses(
            cityId = cityId,
            streetId = streetId
        )
    }
}
