/*
 * Wraps the street-list request in a suspend function value fixed to one city.
 */
package app.data

import app.money.ApiResult
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.feature.torlanix.data.dto.StreetDto

class StreetsListFunction(
    private val repository: DataSourceImpl,
    private val cityId: String,
) : suspend (CoroutineScope) -> ApiResult<List<StreetDto>> {
    /**
     * Each call returns the ApiResult for the cityId captured at construction.
     */
    override suspend operator fun invoke(scope: CoroutineScope): ApiResult<List<StreetDto>> {
        return repository.source.getStreets(cityId = cityId)
    }
}
