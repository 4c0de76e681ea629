package app.data

import app.money.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.CityDto

/**
 * Fetches the full city list with no filter; each call goes to the network.
 */
class CitiesListFunction(private val repository: DefaultTorlaNixRepository) {
    suspend operator fun invoke(): ApiResult<List<CityDto>> = repository.source.getCities()
}
