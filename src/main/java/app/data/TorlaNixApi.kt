/*
 * Retrofit GET endpoints for address lookup that return ApiResult lists: cities, streets for a
 * cityId, and houses for a cityId plus streetId.
 */
package app.data

import app.money.ApiResult
import my.beeline.hub.feature.torlanix.data.dto.CityDto
import my.beeline.hub.feature.torlanix.data.dto.HouseDto
import my.beeline.hub.feature.torlanix.data.dto.StreetDto
import retrofit2.http.GET
import retrofit2.http.Query

interface TorlaNixApi {

    /**
     * With no leading slash, Retrofit resolves these paths against the base URL's path.
     */
    @GET("restservices/telco/cities")
    suspend fun getCities(): ApiResult<List<CityDto>>

    @GET("restservices/telco/streets")
    suspend fun getStreets(@Query("cityId") cityId: String): ApiResult<List<StreetDto>>

    @GET("restservices/telco/houses")
    suspend fun getHouses(
        @Query("cityId") cityId: String,
        @Query("streetId") streetId: String,
    ): ApiResult<List<HouseDto>>
}
