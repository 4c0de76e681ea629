/*
 * Implements the repository by passing each city, street and house lookup straight to the network
 * API on the IO dispatcher. Results come back unchanged, failures included, in the ApiResult the
 * API returns, and calls can run in any order.
 */
package my.beeline.hub.feature.torlanix.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.CityDto
import my.beeline.hub.feature.torlanix.data.dto.HouseDto
import my.beeline.hub.feature.torlanix.data.dto.StreetDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DefaultTorlaNixRepository(
    private val api: TorlaNixNetworkApi
) : TorlaNixRepository {

    /**
     * withContext moves the network call onto IO and resumes the caller on its own dispatcher
     * afterwards.
     */
    override suspend fun getCitiesList(): ApiResult<List<CityDto>> = withContext(Dispatchers.IO) {
        api.loadCities()
    }

    override suspend fun getStreetsList(cityId: String): ApiResult<List<StreetDto>> =
        withContext(Dispatchers.IO) {
            api.loadStreets(cityId)
        }

    /**
     * Both IDs go to the API as given, and no check here ties the street to the city.
     */
    override suspend fun getHousesList(cityId: String, streetId: String): ApiResult<List<HouseDto>> =
        withContext(Dispatchers.IO) {
            api.loadHomes(cityId, streetId)
        }

}
