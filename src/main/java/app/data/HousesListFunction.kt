/*
 * Wraps the house-list request in a suspend function value.
 */
package app.data

import app.money.ApiResult
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.feature.torlanix.data.dto.HouseDto

class HousesListFunction(
    private val repository: DataSourceImpl,
    private val cityId: String,
    private val streetId: String,
) : suspend (CoroutineScope) -> ApiResult<List<HouseDto>> {
    /**
     * The city and street ids come from construction, so each call repeats the same lookup in
     * repository.source.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResult<List<HouseDto>> {
        return repository.source.getHouses(
            cityId = cityId,
            streetId = streetId
        )
    }
}
