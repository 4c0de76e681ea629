/*
 * Retrofit contract that fetches superpower banner content by power name; version is sent as "v1"
 * unless the caller passes another value.
 */
package my.beeline.hub.feature.superpower.data.api

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.superpower.data.SuperPowerResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface SuperPowerApi {
    @GET("/telco/v1/superpower/banner")
    suspend fun getSuperPowerContent(
        @Query("power") power: String,
        @Query("version") version: String = "v1",
    ): ApiResult<SuperPowerResponse>
}
