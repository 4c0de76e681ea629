/*
 * Declares Retrofit GET lookups for the address hierarchy. Cities take no input, streets are
 * filtered by a city ID, and houses by both a city ID and a street ID.
 */
package my.beeline.hub.feature.torlanix.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.CityDto
import my.beeline.hub.feature.torlanix.data.dto.HouseDto
import my.beeline.hub.feature.torlanix.data.dto.StreetDto
import retrofit2.http.GET
import retrofit2.http.Query

internal interface TorlaNixNetworkApi {

    /**
     * With no leading slash, Retrofit appends this path to the base URL's path, not to the host
     * root.
     */
    @GET("restservices/telco/cities")
    suspend fun loadCities(): ApiResult<List<CityDto>>

    @GET("restservices/telco/streets")
    suspend fun loadStreets(
        @Query("cityId") cityId: String
    ): ApiResult<List<StreetDto>>

    @GET("restservices/telco/houses")
    suspend fun loadHomes(
        @Query("cityId") cityId: String, @Query("streetId") streetId: String
    ): ApiResult<List<HouseDto>>
}
