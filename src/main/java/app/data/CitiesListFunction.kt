/*
 * Wraps the city-list request in a suspend function value that returns the ApiResult from
 * repository.source.getCities().
 */
package app.data

import app.money.ApiResult
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.feature.torlanix.data.dto.CityDto

class CitiesListFunction(private val repository: DataSourceImpl) : suspend (CoroutineScope) -> ApiResult<List<CityDto>> {
    override suspend operator fun invoke(scope: CoroutineScope): ApiResult<List<CityDto>> = repository.source.getCities()
}
