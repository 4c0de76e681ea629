/*
 * Retrofit endpoint that fetches a superpower banner for the given power and version query values,
 * wrapped in ApiResult.
 */
package app.superpower.api

import app.money.ApiResult
import my.beeline.hub.feature.superpower.data.SuperPowerResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SuperPowerApi {
    @GET("/telco/v1/superpower/banner")
    suspend fun getBanner(@Query("power") power: String, @Query("version") version: String): ApiResult<SuperPowerResponse>
}
