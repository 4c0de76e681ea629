/*
 * Defines suspend lookups for choosing an address: cities, then the streets of a city ID, then the
 * houses for a city ID and street ID.
 */
package my.beeline.hub.feature.torlanix.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.CityDto
import my.beeline.hub.feature.torlanix.data.dto.HouseDto
import my.beeline.hub.feature.torlanix.data.dto.StreetDto

internal interface TorlaNixRepository {

    suspend fun getCitiesList(): ApiResult<List<CityDto>>

    suspend fun getStreetsList(cityId: String): ApiResult<List<StreetDto>>

    suspend fun getHousesList(cityId: String, streetId: String): ApiResult<List<HouseDto>>


}
